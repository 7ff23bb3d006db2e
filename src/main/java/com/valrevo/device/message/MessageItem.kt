/*
 * Gson maps each app entry of the message list to this class; enable stays mutable so the list can
 * record switch state, while appType and id can only be written from inside the class or by
 * deserialization.
 */
package com.valrevo.device.message

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

data class MessageItem(
    @SerializedName(value = "appName")
    val name: String,
    @SerializedName(value = "appNameEnglish")
    val englishName: String,
    @SerializedName(value = "appPackage")
    val packageName: String,
    var enable: Boolean = false
) : BaseBean {
    @SerializedName(value = "appType")
    var appType: String? = null
        private set
    var id: Long = 0
        private set
}
