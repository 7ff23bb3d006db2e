/*
 * Base bean carrying a device id and a user id, both starting at zero.
 */
package com.valrevo.http

import com.valrevo.mvvm.base.bean.BaseBean

open class BaseMeta : BaseBean {
    var device_id = 0L
    var user_id = 0L
}
