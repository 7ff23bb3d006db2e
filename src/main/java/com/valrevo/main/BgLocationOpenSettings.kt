/*
 * Exposes the activity's openAppSettingsFromActivity extension as a no-argument callback that
 * holds the activity.
 */
package com.valrevo.main
import app.prompt.openAppSettingsFromActivity

internal class BgLocationOpenSettings(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.openAppSettingsFromActivity()
    }
}
