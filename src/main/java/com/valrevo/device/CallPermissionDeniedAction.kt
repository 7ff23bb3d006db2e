/*
 * Callback that turns the fragment's call reminder switch off when invoked.
 */
package com.valrevo.device

internal class CallPermissionDeniedAction(private val fragment: DeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewBinding.callRemindSwitch.isChecked = false
    }
}
