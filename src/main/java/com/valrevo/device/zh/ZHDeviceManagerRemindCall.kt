/*
 * Sends the number to the service's o000OO with 1, then clears the timeout. A name and number such
 * as "Home" and "5551" become "Home:5551".
 */
package com.valrevo.device.zh

class ZHDeviceManagerRemindCall(val name: String?, val number: String, val manager: ZHDeviceManager) : () -> Unit {
    override fun invoke() {
        val number = name?.let { "$name:$number" } ?: number
        manager.service?.o000OO(number, 1)
        manager.clearTimeout()
    }
}
