/*
 * Shows a dialog, anchored to the bottom and not cancelable, that walks the user through two steps
 * to turn on notifications, with optional overrides for its texts and images. Callers create it
 * with newInstance and chain setTitleRes and setActions before showing it. The stored resource IDs
 * and callbacks are applied in onViewCreated. A null override keeps the layout's own content,
 * except step one's text, which falls back to a formatted string containing the app name. Both
 * buttons run their callback, if one is set, and then dismiss.
 */
package com.valrevo.device.message

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setDebouncedClickListener
/**
 * 开启通知提示弹窗
 * 
 * 从屏幕底部弹出的提示对话框，引导用户开启推送/通知功能
 */
class EnableNotificationDialog : DialogFragment(R.layout.dialog_enable_notification) {
    /**
     * A null ID leaves the layout's content in place; of these fields, titleResId is set through
     * setTitleRes.
     */
    private var titleResId: Int? = null
    private var cancelTextResId: Int? = null
    private var doneTextResId: Int? = null
    private var step1TextResId: Int? = null
    private var step1ImageResId: Int? = null
    private var step2TextResId: Int? = null
    private var step2ImageResId: Int? = null
    /**
     * Callbacks run before dismiss; a null callback means the button only dismisses.
     */
    private var cancelAction: (() -> Unit)? = null
    private var doneAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When there is no window, positioning is skipped; otherwise the dialog sits 10dp above
        // the bottom edge.
        dialog.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.y = dpToPx(requireContext(), 10f)
            window.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ViewHolder.create(view)
        val titleText = holder.getView<TextView>(R.id.tv_title)
        val cancelText = holder.getView<TextView>(R.id.tv_cancel)
        val doneText = holder.getView<TextView>(R.id.tv_done)
        val step1Text = holder.getView<TextView>(R.id.tv_enable_step1)
        val step1Image = holder.getView<ImageView>(R.id.iv_enable_step1)
        val step2Text = holder.getView<TextView>(R.id.tv_enable_step2)
        val step2Image = holder.getView<ImageView>(R.id.iv_enable_step2)

        titleResId?.let { titleText.setText(it) }
        cancelTextResId?.let { cancelText.setText(it) }
        doneTextResId?.let { doneText.setText(it) }
        step1TextResId?.let { step1Text.setText(it) }
        // With no override, step one's text is built from a template with the app name
        // substituted, instead of being left as the layout's text.
        if (step1TextResId == null) {
            val appName = getString(R.string.app_name)
            step1Text.text = String.format(getString(R.string.message_enable_notification_step_one), appName)
        }

        step1ImageResId?.let { step1Image.setImageResource(it) }
        step2TextResId?.let { step2Text.setText(it) }
        step2ImageResId?.let { step2Image.setImageResource(it) }

        cancelText.setDebouncedClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        // Both buttons follow the same order: first the optional callback, then dismiss.
        doneText.setDebouncedClickListener {
            doneAction?.invoke()
            dismiss()
        }
    }

    /**
     * This uses round-to-nearest; for example, 10dp at density 3 gives 30.5, which truncates to
     * 30.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Returns this so calls can chain, as in newInstance().setTitleRes(id).setActions(a, b); null
     * keeps the layout's title.
     */
    fun setTitleRes(titleResId: Int?): EnableNotificationDialog {
        this.titleResId = titleResId
        return this
    }

    /**
     * Both callbacks are replaced together; pass null for either one and that button only
     * dismisses.
     */
    fun setActions(onCancel: (() -> Unit)?, onDone: (() -> Unit)?): EnableNotificationDialog {
        this.cancelAction = onCancel
        this.doneAction = onDone
        return this
    }

    companion object {

        fun newInstance(): EnableNotificationDialog {
            return EnableNotificationDialog()
        }
    }
}
