/*
 * Carries the group type that picks which drag hint a row shows.
 */
package com.valrevo.device.motionmode.bean

data class EditMotionModeHintBean(val groupType: Int)
