/*
 * Reads the system bar sizes from the platform's own dimension resources, and the screen height
 * from the display metrics.
 */
package app.date

import android.annotation.SuppressLint
import android.content.Context

/**
 * Sizes of the system bars and the screen, in pixels.
 */
object SystemBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun dimen(context: Context, name: String): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and the size is then
        // reported as 0.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
