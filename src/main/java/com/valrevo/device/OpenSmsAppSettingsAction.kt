/*
 * Same as OpenAppSettingsAction: opens the app settings screen from the fragment.
 */
package com.valrevo.device
import app.prompt.openAppSettingsFromFragment

internal class OpenSmsAppSettingsAction(private val fragment: DeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.openAppSettingsFromFragment()
    }
}
