/*
 * Callback that opens this app's system settings screen from the given fragment.
 */
package com.valrevo.device
import app.prompt.openAppSettingsFromFragment

internal class OpenAppSettingsAction(private val fragment: DeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.openAppSettingsFromFragment()
    }
}
