/*
 * Exposes MainActivity.onCallPermissionRetry as a no-argument callback bound to one activity.
 */
package com.valrevo.main

internal class StorageRetry(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.onCallPermissionRetry()
    }
}
