/*
 * Sets a TextView's text color from a color resource, or places a drawable on its right side.
 */
package app.ui.ext

import android.widget.TextView
import androidx.annotation.ColorRes

/**
 *设置字体颜色
 */
fun TextView.setTextColorRes(color: Int) {
    setTextColor(resources.getColor(color))
}
fun TextView.setDrawableRight(res: Int) {
    val drawable = context.resources.getDrawable(res)
    // setCompoundDrawables only draws with explicit bounds, so the drawable's minimum size is
    // used.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(null, null, drawable, null)
}
fun TextView.setTextColorCompat(@ColorRes idColor: Int) {
    setTextColor(context.getColorCompat(idColor))
}
