package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 *描述：消息提醒body
 **/
class RemindMessageBody(
        val userId: Long,
        val deviceId: Long,
        @SerializedName("appMessageId")
        val ids: String? = null
) : BaseBean
