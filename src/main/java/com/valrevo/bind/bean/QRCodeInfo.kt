/*
 * Pairs a required mac and type with a name that can be set later.
 */
package com.valrevo.bind.bean

class QRCodeInfo(val mac: String, val type: String) {
    var name: String? = null
}
