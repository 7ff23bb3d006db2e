/*
 * Launches the activity's background-location launcher with the permissions array held by the
 * shared Ref at call time.
 */
package com.valrevo.main

import kotlin.jvm.internal.Ref

internal class InitDataLaunchAction(
    private val activity: MainActivity,
    private val permissions: Ref.ObjectRef<Array<String>>,
) : Function0<Unit> {
    override fun invoke() {
        // If the launcher is still null, the call is skipped and nothing happens.
        activity.bgLocationPermissionLauncher?.launch(permissions.element)
    }
}
