/*
 * Bean pairing a user and device with an incoming_notify integer value.
 */
package com.valrevo.user.bean

import com.valrevo.mvvm.base.bean.BaseBean

data class RemindCall(
    var userId:Long,
    var deviceId:Long,
    var incoming_notify:Int
):BaseBean
