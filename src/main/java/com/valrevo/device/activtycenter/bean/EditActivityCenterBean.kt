package com.valrevo.device.activtycenter.bean

import com.renrolin.talbeto.R
import com.talbeto.sdk.bean.TGAppMenu

/**
 * One app of the watch's app center list: [type] is the watch's menu id (TGAppMenu), [groupType] 0
 * shown on the watch, 1 hidden.
 */
class EditActivityCenterBean(
    val type: Int,
    var groupType: Int = 0
) {
    /**
     * A type missing from icoResIds falls back to the launcher icon.
     */
    val icoResId: Int
        get() = icoResIds[type] ?: R.mipmap.ic_launcher

    /**
     * A type missing from nameResIds falls back to the app name.
     */
    val nameResId: Int
        get() = nameResIds[type] ?: R.string.app_name

    companion object {
        val icoResIds by lazy {
            mapOf(
                TGAppMenu.ACTIVITY to R.mipmap.express_card_today_activity_icon,
                TGAppMenu.WORKOUT to R.mipmap.user_sport_icon,
                TGAppMenu.HEART_RATE to R.mipmap.express_card_heartrate_icon,
                TGAppMenu.SPO2 to R.mipmap.activity_center_spo2_icon,
                TGAppMenu.STRESS to R.mipmap.activity_center_pressure_icon,
                TGAppMenu.SLEEP to R.mipmap.express_card_sleep_icon,
                TGAppMenu.WORKOUT_RECORDS to R.mipmap.item_editcard_sport_record,
                TGAppMenu.ALARM to R.mipmap.user_alarm_remind_icon,
                TGAppMenu.WEATHER to R.mipmap.express_card_weather_icon,
                TGAppMenu.MENSTRUAL to R.mipmap.item_editcard_women_health,
                TGAppMenu.MUSIC to R.mipmap.express_card_music_icon
            )
        }

        val nameResIds by lazy {
            mapOf(
                TGAppMenu.ACTIVITY to R.string.express_card_today_activity,
                TGAppMenu.WORKOUT to R.string.state_sport_record_title,
                TGAppMenu.HEART_RATE to R.string.express_card_heartrate,
                TGAppMenu.SPO2 to R.string.activity_center_spo2,
                TGAppMenu.STRESS to R.string.state_stress_title,
                TGAppMenu.SLEEP to R.string.express_card_sleep,
                TGAppMenu.WORKOUT_RECORDS to R.string.state_sport_record_title,
                TGAppMenu.ALARM to R.string.device_alarm_remind_title,
                TGAppMenu.WEATHER to R.string.express_card_weather,
                TGAppMenu.MENSTRUAL to R.string.menstrual_period,
                TGAppMenu.MUSIC to R.string.express_card_music
            )
        }
    }
}
