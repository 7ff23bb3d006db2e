/*
 * Hosts the web guide page and, when destroyed, routes to the main screen with the from_bind flag
 * unless the main screen is already in the back stack.
 */
package com.valrevo.bind.permission.keepaliveguide

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.valrevo.main.MainActivity
import router.RouterHelper as RouterHolder

@Route(path = "/keep_alive_guide_web/activity")
class KeepAliveGuideWebActivity : Hilt_KeepAliveGuideWebActivity() {
    override fun onDestroy() {
        // Open the main screen when it is not already in the back stack
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            navigateToMain()
        }
        super.onDestroy()
    }

    private fun navigateToMain() {
        // Uses the same route and flag as the guide list screen.
        RouterHolder.getInstance().build("/main/activity")
            .withBoolean("from_bind", true)
            .navigation(this)
        finish()
    }
}
