/*
 * Turns sport toggle results into START or STOP events for sport-status listeners. It mirrors each
 * event to the manager's notifySportStart or notifySportStop.
 */
package com.valrevo.device.zh

import callback.ToggleCallback
import com.valrevo.device.SportStatus

class SportStatusCallback(val manager: ZHDeviceManager) :
    ToggleCallback {

    override fun onStart() {
        manager.sportStatusListeners.forEach { it.onStatusChanged(SportStatus.STOP) }
        manager.clearTimeout()
        manager.notifySportStop()
    }

    override fun onResult(start: Int, isOpen: Boolean) {
        // Only (1, false) counts as a start. Cases like (1, true) or (0, false) fall to STOP, and
        // the timeout is cleared either way.
        if (start == 1 && !isOpen) { // 开始运动
            manager.sportStatusListeners.forEach {
                it.onStatusChanged(SportStatus.START)
            }
            manager.notifySportStart()
        } else {
            manager.sportStatusListeners.forEach { it.onStatusChanged(SportStatus.STOP) }
            manager.notifySportStop()
        }
        manager.clearTimeout()
    }
}
