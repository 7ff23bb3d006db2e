/*
 * Holds the device the server records for an account after a bind.
 */
package com.valrevo.bind.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * 绑定结果：服务器为该账号登记的设备（api/device/bindDevice 的 data）
 */
class DeviceBind(
    val id: Long = 0,
    val name: String? = null,
    val mac: String? = null
) : BaseBean {
    /**
     * Assigned after construction, so it stays null unless set.
     */
    var type: String? = null
}
