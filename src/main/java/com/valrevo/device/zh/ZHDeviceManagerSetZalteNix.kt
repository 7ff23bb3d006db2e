/*
 * When invoked, this always calls the stored callback with true.
 */
package com.valrevo.device.zh

class ZHDeviceManagerSetZalteNix(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
