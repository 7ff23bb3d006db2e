package com.valrevo.appset.enty

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * A language the app or the watch offers (api/appconfig/getAppLanguage, getDeviceLanguage): its
 * code ("en", "zh-CN") and its name in that language.
 */
data class LanguageEntity(
    val code: String?,
    val name: String?
) : BaseBean
