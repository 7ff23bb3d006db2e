package app.sport.label

import android.view.View
import android.widget.ImageView

/**
 * GPS signal indicator of the sport screen. The levels come from SportService: -1 location off,
 * 0 no usable signal, 1 signal. The system location icon is shown, dimmed without signal and
 * hidden while location is off.
 */
object GpsStatusIcons {
    fun setStatusIcon(view: ImageView, level: Int) {
        view.setImageResource(android.R.drawable.ic_menu_mylocation)
        view.visibility = if (level < 0) View.INVISIBLE else View.VISIBLE
        view.alpha = if (level > 0) 1f else 0.4f
    }
}
