package com.valrevo.appset.http

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * A feedback problem type (api/feedback/getFeedbackType).
 */
data class FeedbackStyleEnty(
    val id: Int,
    val typeName: String?
) : BaseBean
