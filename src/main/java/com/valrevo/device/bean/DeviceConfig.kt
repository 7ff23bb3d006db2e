/*
 * Gson bean for one user's settings on one device. Each nested config getter stores a default in
 * its field the first time it reads null. After that first read, the getter never returns null,
 * even when the server left the key out. getDefaultConfig builds a fresh config for the given user
 * and device ids.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

class DeviceConfig : BaseBean {
    var userId: Long = 0

    var deviceId: Long = 0

    @SerializedName("incoming_notify")
    var remindCall: Int = 1
    /**
     * Only the value 1 counts as enabled; 0 or any other value reads as off.
     */
    val isRemindCall: Boolean
        get() = remindCall == 1

    @SerializedName("new_message_notify")
    var remindMessage: List<IdBean>? = null

    @SerializedName("not_disturb")
    var notDisturbConfig: NotDisturbConfig? = null
        get() {
            // Gson serializes fields directly, not through getters. A nested config that was never
            // read is therefore written as null rather than this default.
            if (null == field) field = NotDisturbConfig(1, "23:00", "06:00")
            return field
        }

    /**
     * 久坐提醒
     */
    @SerializedName("sedentary")
    var remindSedentary: RemindSedentary? = null
        get() {
            if (null == field) field = RemindSedentary(1, "09:00", "21:00", 1, "13:00", "14:00")
            return field
        }


    /**
     * 天气
     */
    @SerializedName("weather")
    var weatherConfig: WeatherConfig? = null
        get() {
            if (null == field) field = WeatherConfig()
            return field
        }

    @SerializedName("heart_monitor")
    var heartRateMonitorConfig: HeartRateMonitorConfig? = null
        get() {
            if (null == field) field = HeartRateMonitorConfig(1, 1, 120, 40, 5, 220)
            return field
        }

    /**
     * 喝水提醒
     */
    @SerializedName("new_water_notify")
    var remindDrinking: RemindDrinking? = null
        get() {
            if (field == null) field =
                RemindDrinking(0, "09:00", "18:00", "60", 0, "13:00", "14:00")
            return field
        }


    /**
     * 抬腕亮屏
     */
    @SerializedName("raise_wrist")
    var zalteNixConfig: ZalteNixConfig? = null
        get() {
            if (field == null) field = ZalteNixConfig(1, "07:00", "22:00")
            return field
        }

    @SerializedName("remote_picture")
    var remotePicture: Int = 0

    /**
     * Stays null when absent, because there is no lazy default as the nested configs have.
     */
    @SerializedName("bright_time")
    var displayTime: Int? = null
    var capability: Capability? = null

    companion object {
        /**
         * remindCall and remotePicture are set to the same values they already start with. The
         * result differs from a bare DeviceConfig only in its ids.
         */
        fun getDefaultConfig(userId: Long, deviceId: Long) = DeviceConfig().apply {
            this.userId = userId
            this.deviceId = deviceId
            remindCall = 1
            remotePicture = 0
        }
    }
}
