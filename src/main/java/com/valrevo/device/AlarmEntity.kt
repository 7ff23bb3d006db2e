package com.valrevo.device

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * An alarm slot. sort is the slot number on the watch; repeat holds weekday bits (bit 0 set means
 * the alarm is on); isShow marks slots the user keeps in the list.
 */
open class AlarmEntity : BaseBean {
    var id: Long = 0
    var hour: Int = 0
    var minute: Int = 0
    var repeat: Int = 0
    var type: Int = 0
    var sort: Int = 0
    var isShow: Boolean = false
    var updatedAt: String? = null
}
