/*
 * Models one card in the card editing list. The integer type is the key into three lazily built
 * maps, which give the card's icon, its name string and the data class behind it. The mutable
 * groupType records whether the card sits in the shown or the hidden group. Equality and hashing
 * use only type, so a card keeps its identity when it moves between groups. The companion lists
 * hold the default and full sets of type keys.
 */
package com.valrevo.editcard.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.DortaNixItem
import com.valrevo.state.bean.WomenHealthState

/**
 * @des 编辑卡片
 */
class EditCardBean(val type: Int, var groupType: Int = GroupType.SHOW_CARD) {
    
    /**
     * Keys shared by the three companion maps. A value missing from a map falls back to the
     * launcher icon, the app name or a null class.
     */
    object Type {
        /** 步数 */
        const val STEPS = 1
        
        /** 运动记录 */
        const val SPORT_RECORD = 2
        
        /** 睡眠 */
        const val SLEEP = 3
        
        /** 心率 */
        const val HEART_RATE = 4
        
        /** 血氧 */
        const val SPO = 5
        
        /** 卡路里 */
        const val CALORIE = 6
        
        /** 压力 */
        const val STRESS = 7
        
        /** 女性健康 */
        const val WOMEN_HEALTH = 8
    }
    
    /**
     * SHOW_CARD is the constructor default, so a card built with only a type starts in the shown
     * group.
     */
    object GroupType {
        /** 显示的卡片 */
        const val SHOW_CARD = 0
        
        /** 隐藏的卡片 */
        const val HIDE_CARD = 1
    }
    
    /**
     * Only type is compared and groupType is ignored, so an equality search finds a card whichever
     * group it currently sits in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        
        other as EditCardBean
        
        if (type != other.type) return false
        
        return true
    }
    
    /**
     * Returning type directly agrees with equals: equal cards have equal types and so equal
     * hashes.
     */
    override fun hashCode(): Int {
        return type
    }
    
    @DrawableRes
    fun getIcoResId(): Int = icoResIds[type] ?: R.mipmap.ic_launcher
    
    @StringRes
    fun getNameResId(): Int = nameResIds[type] ?: R.string.app_name
    
    /**
     * Null for any type without an entry in cardClass.
     */
    val itemClass: Class<*>? get() = cardClass[type]
    
    companion object {
        
        /**
         * Ends as [3, 5, 7, 8], that is SLEEP, SPO, STRESS and WOMEN_HEALTH, because clear() drops
         * the three entries added before it.
         */
        val defaultTypes = ArrayList<Int>()
            .apply { // 默认展示的卡片类型
                add(Type.HEART_RATE)
                add(Type.SPO)
                add(Type.CALORIE)
                clear()
                add(Type.SLEEP)
                add(Type.SPO)
                add(Type.STRESS)
                add(Type.WOMEN_HEALTH)
            }
        
        /** 所有卡片类型 */
        val allTypes = ArrayList<Int>()
            .apply {
                // Companion properties initialise in declaration order, so defaultTypes is already
                // built here. Declaring allTypes first would pass addAll a null list. The result
                // is [1, 2, 3, 5, 7, 8], so HEART_RATE and CALORIE are left out even though every
                // map has entries for them.
                add(Type.STEPS)
                add(Type.SPORT_RECORD)
                addAll(defaultTypes)
            }
        
        /**
         * Built on first access and then reused. Type.WOMEN_HEALTH takes its title from a
         * differently named string than the other state titles.
         */
        val nameResIds
                by lazy {
                    mapOf(
                        Type.STEPS to R.string.state_steps_title,
                        Type.SPORT_RECORD to R.string.state_sport_record_title,
                        Type.SLEEP to R.string.state_sleep_title,
                        Type.HEART_RATE to R.string.state_heart_rate,
                        Type.SPO to R.string.state_spo_title,
                        Type.CALORIE to R.string.state_calorie_title,
                        Type.STRESS to R.string.state_stress_title,
                        Type.WOMEN_HEALTH to R.string.woman_health,
                    )
                }
        
        val icoResIds by lazy {
            mapOf(
                Type.STEPS to R.mipmap.item_editcard_steps,
                Type.SPORT_RECORD to R.mipmap.item_editcard_sport_record,
                Type.SLEEP to R.mipmap.item_editcard_sleep,
                Type.HEART_RATE to R.mipmap.item_editcard_heart_rate,
                Type.SPO to R.mipmap.item_editcard_spo2,
                Type.CALORIE to R.mipmap.item_editcard_calorie,
                Type.STRESS to R.mipmap.item_editcard_stress,
                Type.WOMEN_HEALTH to R.mipmap.item_editcard_women_health,
            )
        }
        
        /**
         * Maps each type to the class that holds its data. The types mix database entity classes
         * with state bean classes.
         */
        val cardClass by lazy {
            mapOf(
                Type.STEPS to DBStepsBean::class.java,
                Type.SPORT_RECORD to DortaNixItem::class.java,
                Type.SLEEP to DBSleepBean::class.java,
                Type.HEART_RATE to DBHeartBean::class.java,
                Type.SPO to DBSpoBean::class.java,
                Type.CALORIE to CalorieBean::class.java,
                Type.STRESS to DBStressBean::class.java,
                Type.WOMEN_HEALTH to WomenHealthState::class.java,
            )
        }
    }
}
