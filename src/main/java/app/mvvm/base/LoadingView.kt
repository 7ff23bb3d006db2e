package app.mvvm.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.util.WeakHashMap

/**
 * The loading view of a screen: a dialog with a spinner, at most one per activity.
 */
object LoadingView {

    private val dialogs = WeakHashMap<Activity, Dialog>()

    /**
     * Shows the spinner over [activity]; with [cancelable] the back key closes it.
     */
    fun show(activity: Activity, cancelable: Boolean = true) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity).apply {
                val frame = FrameLayout(activity)
                frame.addView(ProgressBar(activity), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                setContentView(frame)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }
        }
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    fun hide(activity: Activity) {
        dialogs.remove(activity)?.takeIf { it.isShowing }?.dismiss()
    }
}
