/*
 * Marks a hint row for a group, compared by groupType.
 */
package com.valrevo.device.activtycenter.bean

data class EditActivityCenterHintBean(val groupType: Int)
