/*
 * Bottom-anchored confirmation dialog with a title, a message, an extra attention line and a
 * negative and a positive action. Callers build it with newInstance and chain the setters, which
 * store texts and callbacks in fields, then show it. convertView later copies those fields into
 * the layout and wires the buttons. Each button runs its callback, if one is set, and then
 * dismisses.
 */
package com.valrevo.widget

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setDebouncedClickListener

/**
 * 带提出的确认框
 *
 */
class ConfirmWithAttentionDialog : BaseDialog() {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var attention: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var positiveText: CharSequence? = null

    /**
     * Optional callbacks for the two buttons; when one is null, its tap only dismisses the dialog.
     */
    private var negative: (() -> Unit)? = null
    private var positive: (() -> Unit)? = null

    companion object {
        fun newInstance() = ConfirmWithAttentionDialog()
    }

    fun setTitle(title: CharSequence?): ConfirmWithAttentionDialog {
        this.title = title
        return this
    }

    fun setMessage(message: CharSequence?): ConfirmWithAttentionDialog {
        this.message = message
        return this
    }

    override fun setUpLayoutId() = R.layout.dialog_confirm_with_attention

    /**
     * Only non-null texts overwrite the layout, so any text left unset keeps whatever the layout
     * defines.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        title?.let {
            holder.getView<TextView>(R.id.tvTitle).text = it
        }

        message?.let {
            holder.getView<TextView>(R.id.tvMessage).text = it
        }

        // Without a message, the dialog dismisses itself as soon as its views are bound, so
        // setMessage must be called before showing.
        message ?: dismiss()

        attention?.let {
            holder.getView<TextView>(R.id.tvAttention).text = it
        }

        negativeText?.let {
            holder.getView<TextView>(R.id.tvNegative).text = it
        }

        positiveText?.let {
            holder.getView<TextView>(R.id.btnPositive).text = it
        }

        holder.getView<TextView>(R.id.tvNegative).setDebouncedClickListener {
            negative?.invoke()
            dismiss()
        }

        holder.getView<TextView>(R.id.tvPositive).setDebouncedClickListener {
            positive?.invoke()
            dismiss()
        }
    }

    /**
     * Both callbacks are replaced together; this method gives no way to set only one of them.
     */
    fun setOnDialogClickListener(negative: () -> Unit, positive: () -> Unit): ConfirmWithAttentionDialog {
        this.negative = negative
        this.positive = positive
        return this
    }

    fun setAttention(attention: CharSequence?): ConfirmWithAttentionDialog {
        this.attention = attention
        return this
    }

    /**
     * Applies the margin, bottom margin, bottom placement and out-cancel settings before
     * delegating to the base class, which returns the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10)
        setBottomMargin(10)
        setShowBottom(true)
        setOutCancel(false)
        return super.onCreateDialog(savedInstanceState)
    }
}
