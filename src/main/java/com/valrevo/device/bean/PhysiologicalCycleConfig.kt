/*
 * Mutable physiological cycle settings: on flag, start time, cycle and menstrual lengths, reminder
 * time and flags.
 */
package com.valrevo.device.bean

/**
 *描述：生理周期
 **/
class PhysiologicalCycleConfig {
    var on: Boolean = false
    var startTime: String? = null
    var cycleLength: Int = 0
    var menstrualLength: Int = 0
    var remindHour: Int? = null
    var remindMinute: Int? = null
    var remindMenstrual: Int? = 0
    var remindOvulation: Int? = 0

}
