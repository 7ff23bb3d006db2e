/*
 * Describes one card in the express card edit list by its integer type and by the group it sits
 * in, shown or hidden. Icon and name resources are looked up by type in two lazily built maps.
 * Types missing from those maps fall back to the launcher icon and the app name. Equality and hash
 * code use only type, so a bean still matches its copy after being moved to the other group.
 */
package com.valrevo.device.expresscard.bean

import com.renrolin.talbeto.R

/**
 * 快捷卡片编辑列表item数据模型
 */
class EditExpressCardBean(
    val type: Int,         // 类型
    var groupType: Int = GroupType.SHOW_CARD       // 组类型：0-显示，1-隐藏
) {
    /**
     * The binders check only for SHOW_CARD, so any groupType other than SHOW_CARD is treated like
     * HIDE_CARD.
     */
    object GroupType {
        /**
         * 显示
         */
        const val SHOW_CARD = 0

        /**
         * 隐藏
         */
        const val HIDE_CARD = 1

    }

    /**
     * The values skip 6; defaultTypes and both resource maps list the same seven types.
     */
    object Type {
        /**
         * 今日活动
         */
        const val TODAY_ACTIVITY = 1

        /**
         * 睡眠
         */
        const val SLEEP = 2

        /**
         * 心率
         */
        const val HEART_RATE = 3

        /**
         * 天气
         */
        const val WEATHER = 4

        /**
         * 音乐
         */
        const val MUSIC = 5

        /**
         * 压力
         */
        const val STRESS = 7

        /**
         * 血氧
         */
        const val SPO2 = 8
    }

    /**
     * A type with no map entry, for example 6, gets R.mipmap.ic_launcher instead of a card icon;
     * getNameResId falls back to R.string.app_name the same way.
     */
    fun getIcoResId() = icoResIds[type] ?: R.mipmap.ic_launcher

    fun getNameResId() = nameResIds[type] ?: R.string.app_name

    companion object {
        /**
         * 默认类型
         */
        val defaultTypes by lazy {
            listOf(
                Type.TODAY_ACTIVITY,
                Type.SLEEP,
                Type.HEART_RATE,
                Type.WEATHER,
                Type.MUSIC,
                Type.STRESS,
                Type.SPO2
            )
        }

        /**
         * 卡片名称资源id
         */
        val nameResIds by lazy {
            mapOf(
                Type.TODAY_ACTIVITY to R.string.express_card_today_activity,
                Type.SLEEP to R.string.express_card_sleep,
                Type.HEART_RATE to R.string.express_card_heartrate,
                Type.WEATHER to R.string.express_card_weather,
                Type.MUSIC to R.string.express_card_music,
                Type.STRESS to R.string.state_stress_title,
                Type.SPO2 to R.string.activity_center_spo2
            )
        }

        /**
         * 卡片图标资源id
         */
        val icoResIds by lazy {
            mapOf(
                Type.TODAY_ACTIVITY to R.mipmap.express_card_today_activity_icon,
                Type.SLEEP to R.mipmap.express_card_sleep_icon,
                Type.HEART_RATE to R.mipmap.express_card_heartrate_icon,
                Type.WEATHER to R.mipmap.express_card_weather_icon,
                Type.MUSIC to R.mipmap.express_card_music_icon,
                Type.STRESS to R.mipmap.activity_center_pressure_icon,
                Type.SPO2 to R.mipmap.activity_center_spo2_icon
            )
        }
    }

    /**
     * groupType is a mutable var and is left out here, so the hash stays the same when a card
     * changes group, for example while it is held in a HashSet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EditExpressCardBean

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

}
