/*
 * Holds the list of activity center items as one IData payload.
 */
package com.valrevo.device.activtycenter.bean

import com.valrevo.device.IData

class ActivityCenterConfig(val items: List<EditActivityCenterBean>) : IData
