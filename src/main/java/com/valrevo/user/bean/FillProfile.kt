/*
 * Mutable bean holding profile form input; fields are nullable except unit, defaulting to 1.
 */
package com.valrevo.user.bean

import com.valrevo.mvvm.base.bean.BaseBean

class FillProfile : BaseBean {
    var nickname: String? = null
    var gender: Int? = null
    var birthday: String? = null
    var height: String? = null
    var weight: String? = null
    var unit: Int = 1
}
