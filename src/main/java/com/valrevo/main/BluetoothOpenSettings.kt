/*
 * Exposes the activity's openAppSettingsFromActivity extension as a no-argument callback, like the
 * other settings callbacks.
 */
package com.valrevo.main
import app.prompt.openAppSettingsFromActivity

internal class BluetoothOpenSettings(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.openAppSettingsFromActivity()
    }
}
