package com.valrevo.device

import app.prompt.AppHelper

/**
 * Opens this app's system settings page, launched from the given fragment.
 */
internal class OpenAppSettingsAction(private val fragment: DeviceFragment) : () -> Unit {
    override fun invoke() {
        AppHelper.openAppSettingsFromFragment(fragment)
    }
}
