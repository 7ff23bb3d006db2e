package com.valrevo.main.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * forceUpdate defaults to 1, so an update stays optional unless 0 is set.
 */
data class AppNewVersion(
    val versionTxt: String?,
    val url: String?,
    var forceUpdate: Int? = 1
) : BaseBean {
    // A forceUpdate value of 0 marks the update as forced
    val isForceUpdate: Boolean
        get() = forceUpdate == 0
}
