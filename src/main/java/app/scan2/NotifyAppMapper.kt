package app.scan2

import app.device.sync.PackageTypeRegistry

/**
 * Message type of an app for the ZH watches' reminder command: the same codes as the TG message
 * types (1 SMS, 3 WeChat, 8 WhatsApp...), 128 for any other app.
 */
object NotifyAppMapper {

    fun getAppType(packageName: String): Int = PackageTypeRegistry.packageTypes[packageName] ?: 128
}
