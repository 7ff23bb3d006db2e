/*
 * Holds a heart rate payload made of a Meta block of daily figures and a list of HeartRateDbItem
 * records. Both stay null until they are assigned.
 */
package com.valrevo.main.bean

import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean
import com.valrevo.state.bean.HeartRateDbItem

class HeartRateBody : BaseBean {

    var meta: Meta? = null
    var records: List<HeartRateDbItem>? = null

    class Meta : BaseMeta() {
        /**
         * Every Meta field defaults to 0, so values that are never set read as zero. Each
         * threshold field has a matching minutes field.
         */
        var day: Int = 0
        var month: Int = 0
        var year: Int = 0
        var silent_heart_rate: Int = 0
        var minute_offset: Int = 0
        var warm_up_threshold: Int = 0
        var warm_up_minutes: Int = 0
        var aerobic_threshold: Int = 0
        var aerobic_minutes: Int = 0
        var limit_threshold: Int = 0
        var limit_minutes: Int = 0
        var anaerobic_threshold: Int = 0
        var anaerobic_minutes: Int = 0
        var burn_fat_threshold: Int = 0
        var burn_fat_minutes: Int = 0
    }
}
