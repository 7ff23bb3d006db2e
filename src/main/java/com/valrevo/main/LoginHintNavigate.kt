/*
 * Opens the "/login_regist/activity" route from the activity. When binding failed, it first stores
 * the current time as the guest login-hint time.
 */
package com.valrevo.main

import router.RouterHelper as RouterHolder
import com.blankj.utilcode.util.SPUtils
import java.util.Date

internal class LoginHintNavigate(
    private val bindSuccess: Boolean,
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        if (!bindSuccess) {
            // Stores epoch milliseconds, the same key and value that LoginHintSaveTime writes.
            SPUtils.getInstance().put("guest_hint_login_time", Date().time)
        }

        RouterHolder.getInstance()
            .build("/login_regist/activity")
            .navigation(activity)
    }
}
