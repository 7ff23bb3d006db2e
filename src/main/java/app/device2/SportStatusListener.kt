/*
 * Notified with the new SportStatus each time a sport session's status changes.
 */
package app.device2

import com.valrevo.device.SportStatus

interface SportStatusListener {
    fun onStatusChanged(newStatus: SportStatus)
}
