/*
 * Holds one guide page's image and text resource ids.
 */
package com.valrevo.guide

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * desc 引导页面
 */
class GuideItem(val imgRes: Int) : BaseBean {
    /**
     * Stays 0 until the caller assigns it.
     */
    var titleRes: Int = 0
    var descRes: Int = 0
}
