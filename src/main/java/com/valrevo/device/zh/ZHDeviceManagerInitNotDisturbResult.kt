/*
 * A no-op Boolean callback that throws away the result flag passed in.
 */
package com.valrevo.device.zh

object ZHDeviceManagerInitNotDisturbResult : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Result is ignored.
    }
}
