package com.valrevo.appset.enty

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * A third-party account bound to the user (api/user/getThirdPartyBindingInfo): its platform
 * ("facebook", "google", "line"...).
 */
data class ThirdEnty(
    val source: String?
) : BaseBean
