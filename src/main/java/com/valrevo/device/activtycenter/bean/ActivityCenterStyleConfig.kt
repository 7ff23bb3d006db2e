/*
 * Pairs the current style with an optional supported style list.
 */
package com.valrevo.device.activtycenter.bean

import com.valrevo.device.IData

class ActivityCenterStyleConfig(val currentStyle: Int) : IData {

    /**
     * Stays null until a caller assigns it.
     */
    var supportedList: List<Int>? = null

}
