/*
 * Exposes MainActivity.onCallPermissionGranted as a no-argument callback bound to one activity.
 */
package com.valrevo.main

internal class CallGranted(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.onCallPermissionGranted()
    }
}
