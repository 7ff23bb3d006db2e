/*
 * Bottom-shown hint dialog with an optional title, a message, and confirm and cancel buttons.
 * Callers chain setters that store texts, button labels and callbacks in fields. convertView binds
 * them when the dialog's view is built, and each button runs its callback before dismissing.
 * Cancel and dismiss events go to optional listeners before the base class handles them.
 */
package com.valrevo.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone

class HintDialog : BaseDialog() {

    companion object {
        fun newInstance(): HintDialog {
            return HintDialog()
        }
    }

    private var title: String? = null
    private var message: String? = null

    /**
     * Bottom placement is set at construction, while the margin is set later in onCreateDialog.
     */
    init {
        setShowBottom(true)
    }

    fun setTitle(title: String?): HintDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String?): HintDialog {
        this.message = message
        return this
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_hint
    }

    /**
     * When true, the cancel button is hidden and only the confirm button remains.
     */
    private var onlyShowDone: Boolean = false

    private var onPositiveClick: (() -> Unit)? = null
    /**
     * String resource id for the confirm label; it is turned into text only when the view is
     * bound.
     */
    private var onPositiveTextRes: Int = R.string.done

    private var onNegativeClick: (() -> Unit)? = null
    private var onNegativeTextRes: Int = R.string.cancel

    private var onCancelListener: ((DialogInterface) -> Unit)? = null
    private var onDismissListener: ((DialogInterface) -> Unit)? = null

    fun onlyShowPositiveButton(): HintDialog {
        this.onlyShowDone = true
        return this
    }

    /**
     * Resets the label to the default done text, so calling this after the two-argument overload
     * replaces a custom label.
     */
    fun setOnPositiveClickListener(onPositiveClick: (() -> Unit)?): HintDialog {
        return setOnPositiveClickListener(R.string.done, onPositiveClick)
    }

    fun setOnPositiveClickListener(@StringRes onPositiveTextRes: Int, onPositiveClick: (() -> Unit)?): HintDialog {
        this.onPositiveTextRes = onPositiveTextRes
        this.onPositiveClick = onPositiveClick
        return this
    }

    /**
     * Likewise resets the cancel label to the default cancel text.
     */
    fun setOnNegativeClickListener(onNegativeClick: (() -> Unit)?): HintDialog {
        return setOnNegativeClickListener(R.string.cancel, onNegativeClick)
    }

    fun setOnNegativeClickListener(@StringRes onNegativeTextRes: Int, onNegativeClick: (() -> Unit)?): HintDialog {
        this.onNegativeTextRes = onNegativeTextRes
        this.onNegativeClick = onNegativeClick
        return this
    }

    fun setOnCancelListener(onCancelListener: ((DialogInterface) -> Unit)?): HintDialog {
        this.onCancelListener = onCancelListener
        return this
    }

    fun setOnDismissListener(onDismissListener: ((DialogInterface) -> Unit)?): HintDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title ?: "")
        // A null or empty title hides the title view and leaves only the message.
        if (title.isNullOrEmpty()) holder.getView<View>(R.id.tv_title).hide()

        // A null message is shown as empty text, which replaces any text the layout defines.
        holder.setText(R.id.tv_message, message ?: "")

        holder.setText(R.id.tv_ok, dialog.getString(onPositiveTextRes))
        holder.setOnClickListener(R.id.tv_ok) {
            onPositiveClick?.invoke()
            dismiss()
        }

        holder.setText(R.id.tv_cancel, dialog.getString(onNegativeTextRes))
        holder.setOnClickListener(R.id.tv_cancel) {
            onNegativeClick?.invoke()
            dismiss()
        }

        // Visibility is set after the click listener is wired, so onlyShowPositiveButton only
        // hides the cancel button from view.
        holder.getView<View>(R.id.tv_cancel).setVisibleOrGone(!onlyShowDone)
    }

    /**
     * The caller's listener runs first, then the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke(dialog)
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke(dialog)
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10)
        return super.onCreateDialog(savedInstanceState)
    }
}
