/*
 * Bound-device record in which only mac is required. It holds the name, firmware version, serial,
 * bind and last-connect times as strings, and an Int connection state that defaults to 0.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

class DeviceInfo(
    val id: Long = 0,
    /**
     * 设备名称
     */
    val name: String? = null,
    /**
     * 设备mac
     */
    val mac: String
) : BaseBean {
    var type: String? = null
    var current_user_id: Long? = null
    var mode : Any? = null

    /**
     * 固件版本
     */
    var firmware_version : String? = null

    /**
     * 设备序列号
     */
    var sn: Any? = null

    /**
     * 绑定时间
     */
    var bind_at : String? = null

    /**
     * 最后连接时间
     */
    var last_connect_at : String? = null

    /**
     * 连接状态
     */
    var isConnected : Int = 0

}
