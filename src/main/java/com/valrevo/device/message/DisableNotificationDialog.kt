/*
 * Shows a confirmation dialog, anchored to the bottom and not cancelable, asking whether to turn
 * off notifications, or music switching when isMusicSwitch is true. DialogFragment inflates the
 * layout given in the constructor. onCreateDialog positions the window, and onViewCreated sets the
 * title and wires the done and cancel views through a ViewHolder. Each button reports to the
 * optional listener and then dismisses the dialog.
 */
package com.valrevo.device.message

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

class DisableNotificationDialog(private val isMusicSwitch: Boolean = false) : DialogFragment(R.layout.dialog_disable_notification) {
    private var viewHolder: ViewHolder? = null
    private var listener: DisableNotificationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM
            // With BOTTOM gravity, y is an offset from the bottom edge, so this lifts the dialog
            // 10dp above it.
            params.y = dpToPx(requireContext(), 10f)
            window.attributes = params
        }
        // Back presses and touches outside do not close it, so the user leaves through done or
        // cancel.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder = ViewHolder.create(view)
        val titleText = viewHolder?.getView<TextView>(R.id.tv_title)
        // The constructor flag picks between two title strings; all other texts come from the
        // layout.
        titleText?.text = view.context.getString(if (isMusicSwitch) R.string.music_switch_close_hints else R.string.message_disable_notification_hints)
        viewHolder?.setOnClickListener(R.id.tv_done) { onDoneClicked(it) }
        viewHolder?.setOnClickListener(R.id.tv_cancel) { onCancelClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        // The listener call is null-safe, so with no listener set the button only dismisses.
        getListener()?.onConfirm()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        getListener()?.onCancel()
        dismiss()
    }

    fun getListener(): DisableNotificationListener? {
        return listener
    }

    fun setListener(listener: DisableNotificationListener?) {
        this.listener = listener
    }

    interface DisableNotificationListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        fun dpToPx(context: Context, dp: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at
            // density 2.75 gives 27.5 + 0.5 = 28.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
