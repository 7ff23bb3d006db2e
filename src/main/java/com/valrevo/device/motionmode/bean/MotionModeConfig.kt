/*
 * Pairs an ordered motion mode list with optional supported type codes.
 */
package com.valrevo.device.motionmode.bean

import com.valrevo.device.IData

/**
 * description : 运动模式配置排序bean
 */
class MotionModeConfig(val items: List<MotionModeBean>?) : IData {
    var supportedList: List<Int>? = null
}
