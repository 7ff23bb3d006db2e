/*
 * A no-op Boolean callback that discards the result it receives.
 */
package com.valrevo.device.zh

object ZHDeviceManagerBoundInitResult : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Result is ignored.
    }
}
