package app.date

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window look of screens that do not extend the app's base activity.
 */
object WindowStyler {

    /** A transparent status bar with dark ([darkFont]) or light icons. */
    @JvmStatic
    fun applyStyle(activity: Activity, darkFont: Boolean) {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = darkFont
    }

    /** The app's usual look: dark icons. */
    @JvmStatic
    fun applyDefault(activity: Activity) {
        applyStyle(activity, true)
    }
}
