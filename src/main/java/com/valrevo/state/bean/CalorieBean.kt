/*
 * Mirrors a stored step record as a data class with date keys and mutable counters.
 */
package com.valrevo.state.bean

import com.valrevo.database.entities.DBStepsBean

data class CalorieBean(
    val userId: Long = 0,
    val device_id: Long = 0,
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    var time: Int = 0,
    var step: Int = 0,
    var cal: Int = 0,
    var distance: Int = 0,
    var duration: Int = 0,
    var recordList: List<StepsRecord>? = null,
) {
    companion object {
        /**
         * Builds a CalorieBean from a DBStepsBean field by field in constructor order; the
         * recordList reference is passed straight through, so both objects share the same list.
         */
        fun copy(bean: DBStepsBean): CalorieBean {
            return CalorieBean(
                bean.userId, bean.device_id, bean.year, bean.month, bean.day,
                bean.time, bean.step, bean.cal, bean.distance, bean.duration, bean.recordList
            )
        }
    }
}
