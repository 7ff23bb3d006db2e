/*
 * A no-op Boolean callback that discards its isOpen argument without acting.
 */
package com.valrevo.device.zh

object ZHDeviceManagerInitProfileResult : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        // Result is ignored.
    }
}
