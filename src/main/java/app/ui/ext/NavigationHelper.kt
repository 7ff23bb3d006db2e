/*
 * Two small screen helpers: one opens the FAQ page by its ARouter route path, the other hides the
 * activity's soft keyboard.
 */
package app.ui.ext

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils

object NavigationHelper {

    /** Opens the help (FAQ) page. */
    fun openHelp(activity: Activity) {
        ARouter.getInstance().build("/user/faq").navigation(activity)
    }

    fun hideKeyboard(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
