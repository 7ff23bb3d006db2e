/*
 * Mutable BaseBean with a device's image URL, name, mac and display text, plus a connected flag
 * that defaults to false.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

class CurrentDevice : BaseBean {
    var imgUrl: String? = null
    var name: String? = null
    var mac: String? = null
    var showText: String? = null
    var connected: Boolean = false
}
