/*
 * Persists a per-device language code in SPUtils, keyed by device id and defaulting to "auto", and
 * resolves it to a Locale.
 */
package app.device2

import app.date.LanguageManager
import com.blankj.utilcode.util.SPUtils
import java.util.Locale

/**
 * 设备语言偏好：按 deviceId 持久化到 SP。"auto" 表示跟随系统。
 */
object LanguagePrefs {

    fun getDeviceLanguage(deviceId: Long): String =
        SPUtils.getInstance().getString("device_language_$deviceId", "auto")

    fun setDeviceLanguage(deviceId: Long, code: String) {
        SPUtils.getInstance().put("device_language_$deviceId", code)
    }

    fun isAutoLanguage(deviceId: Long): Boolean = getDeviceLanguage(deviceId) == "auto"

    /**
     * 设备自身保存的语言（格式为 "语言_地区"）；auto 时使用 LanguageManager 提供的语言。
     */
    fun getLocale(deviceId: Long): Locale {
        val device = getDeviceLanguage(deviceId)
        return if (device != "auto") {
            // Expects "language_region" form, so "zh_CN" splits into "zh" and "CN" for the Locale.
            val parts = device.split("_")
            Locale(parts[0], parts[1])
        } else {
            // Auto defers to the locale LanguageManager has saved.
            LanguageManager.getSavedLocale()
        }
    }
}
