/*
 * Mutable record for one listed device. The sn and mode fields are untyped, and the numeric fields
 * default to zero.
 */
package com.valrevo.bind.bean

class DeviceType {  //设备列表
    var id = 0
    var name: String? = null
    var mac: String? = null
    var sn: Any? = null
    var type: String? = null
    var mode: Any? = null
    var firmware_version: String? = null
    var bind_at: String? = null
    var last_connect_at: String? = null
    var isConnected = 0
}
