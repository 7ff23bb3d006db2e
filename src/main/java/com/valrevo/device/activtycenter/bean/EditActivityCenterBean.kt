/*
 * Maps a watch menu id to the icon and label that the app center editor shows for it, and keeps
 * the row's show or hide group as mutable state. Two lazily built companion tables are shared by
 * every bean and read through the icoResId and nameResId getters, so each access does a fresh
 * lookup and nothing is cached per bean. A type missing from a table falls back to the launcher
 * icon or the app name. groupType is a var, so a row can move between the shown and hidden groups
 * in place.
 */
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
     * A type missing from nameResIds falls back to the app name string, so an unknown menu still
     * gets a readable label.
     */
    val nameResId: Int
        get() = nameResIds[type] ?: R.string.app_name

    /**
     * The tables are built at most once per process and are shared by all beans, so changing them
     * affects every row.
     */
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still build one map.
         * mapOf keeps the last pair when a key repeats, so each menu id must appear only once.
         */
        val icoResIds by lazy {
            // The keys must stay in step with nameResIds. Both tables list the same 28 menu ids in
            // the same order. An id added to only one table gets a real icon with the fallback
            // name, or the reverse.
            mapOf(
                TGAppMenu.ACTIVITY to R.mipmap.express_card_today_activity_icon,
                TGAppMenu.PHONE to R.mipmap.activity_center_call_icon,
                TGAppMenu.WORKOUT to R.mipmap.user_sport_icon,
                TGAppMenu.HEART_RATE to R.mipmap.express_card_heartrate_icon,
                TGAppMenu.SPO2 to R.mipmap.activity_center_spo2_icon,
                TGAppMenu.STRESS to R.mipmap.activity_center_pressure_icon,
                TGAppMenu.SLEEP to R.mipmap.express_card_sleep_icon,
                TGAppMenu.WORKOUT_RECORDS to R.mipmap.item_editcard_sport_record,
                TGAppMenu.BREATH to R.mipmap.activity_center_breathing_training_icon,
                TGAppMenu.CARD to R.mipmap.activity_center_card_icon,
                TGAppMenu.ALIPAY to R.mipmap.activity_center_alipay_icon,
                TGAppMenu.ALARM to R.mipmap.user_alarm_remind_icon,
                TGAppMenu.WEATHER to R.mipmap.express_card_weather_icon,
                TGAppMenu.EVENT_REMINDER to R.mipmap.activity_center_event_reminder_icon,
                TGAppMenu.CUSTOMER_APP to R.mipmap.activity_center_customer_app_icon,
                TGAppMenu.MENSTRUAL to R.mipmap.item_editcard_women_health,
                TGAppMenu.TOOLS to R.mipmap.activity_center_tools_icon,
                TGAppMenu.SETTINGS to R.mipmap.activity_center_set_icon,
                TGAppMenu.CAMERA to R.mipmap.activity_center_camera_icon,
                TGAppMenu.FIND_PHONE to R.mipmap.activity_center_find_phone_icon,
                TGAppMenu.FLASH_LIGHT to R.mipmap.activity_center_flash_light_icon,
                TGAppMenu.MUSIC to R.mipmap.express_card_music_icon,
                TGAppMenu.VOICE_ASSISTANT to R.mipmap.activity_center_voice_assistant_icon,
                TGAppMenu.CONTACTS to R.mipmap.activity_center_contacts_icon,
                TGAppMenu.CALL_RECORDS to R.mipmap.activity_center_call_records_icon,
                TGAppMenu.DIAL to R.mipmap.activity_center_call_dial_icon,
                TGAppMenu.HEALTH to R.mipmap.activity_center_health_icon,
                TGAppMenu.CLOCK to R.mipmap.activity_center_clock_icon
            )
        }

        /**
         * nameResIds is lazy on its own, so reading an icon does not build the name table, and
         * reading a name does not build the icon table.
         */
        val nameResIds by lazy {
            // WORKOUT and WORKOUT_RECORDS both map to state_sport_record_title, so those two rows
            // show the same label.
            mapOf(
                TGAppMenu.ACTIVITY to R.string.express_card_today_activity,
                TGAppMenu.PHONE to R.string.activity_center_call,
                TGAppMenu.WORKOUT to R.string.state_sport_record_title,
                TGAppMenu.HEART_RATE to R.string.express_card_heartrate,
                TGAppMenu.SPO2 to R.string.activity_center_spo2,
                TGAppMenu.STRESS to R.string.state_stress_title,
                TGAppMenu.SLEEP to R.string.express_card_sleep,
                TGAppMenu.WORKOUT_RECORDS to R.string.state_sport_record_title,
                TGAppMenu.BREATH to R.string.activity_center_breathing_training,
                TGAppMenu.CARD to R.string.activity_center_card,
                TGAppMenu.ALIPAY to R.string.activity_center_alipay,
                TGAppMenu.ALARM to R.string.device_alarm_remind_title,
                TGAppMenu.WEATHER to R.string.express_card_weather,
                TGAppMenu.EVENT_REMINDER to R.string.activity_center_event_reminder,
                TGAppMenu.CUSTOMER_APP to R.string.activity_center_customer_app,
                TGAppMenu.MENSTRUAL to R.string.menstrual_period,
                TGAppMenu.TOOLS to R.string.activity_center_tools,
                TGAppMenu.SETTINGS to R.string.activity_center_set,
                TGAppMenu.CAMERA to R.string.activity_center_camera,
                TGAppMenu.FIND_PHONE to R.string.activity_center_find_phone,
                TGAppMenu.FLASH_LIGHT to R.string.activity_center_flash_light,
                TGAppMenu.MUSIC to R.string.express_card_music,
                TGAppMenu.VOICE_ASSISTANT to R.string.activity_center_voice_assistant,
                TGAppMenu.CONTACTS to R.string.activity_center_contacts,
                TGAppMenu.CALL_RECORDS to R.string.activity_center_call_records,
                TGAppMenu.DIAL to R.string.activity_center_call_dial,
                TGAppMenu.HEALTH to R.string.activity_center_health,
                TGAppMenu.CLOCK to R.string.activity_center_clock
            )
        }
    }
}
