/*
 * Exposes the activity's openAppSettingsFromActivity extension as a no-argument callback bound to
 * one activity.
 */
package com.valrevo.main
import app.prompt.openAppSettingsFromActivity

internal class CallOpenSettings(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.openAppSettingsFromActivity()
    }
}
