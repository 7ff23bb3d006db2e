/*
 * Holds four mutable integer goal values as IData, each starting at zero.
 */
package com.valrevo.device.target.bean

import com.valrevo.device.IData

/**
 * 目标设置
 */
class TargetConfig : IData {

    var calorie: Int = 0
    var activity_duration: Int = 0
    var step: Int = 0
    var standing_times: Int = 0

}
