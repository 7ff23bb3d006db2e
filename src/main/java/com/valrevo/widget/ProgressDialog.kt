/*
 * Keeps the title, progress, message and finished flag in fields, and keeps the ViewHolder from
 * convertView. Setters called before the view exists are stored and later applied by refresh; most
 * later calls update the view directly. showSuccess and showFailure switch to the finished state.
 * The bar is hidden, the done button appears, and the message line shows only when it isn't empty.
 */
package com.valrevo.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setVisibleOrGone

/**
 * 上传进度弹窗：a title and a progress bar while the upload runs; showSuccess/showFailure replace
 * them with the result and a done button that closes the dialog.
 */
class ProgressDialog : BaseDialog() {

    companion object {
        fun newInstance(): ProgressDialog {
            return ProgressDialog()
        }
    }

    private var title: String? = null
    private var doneText: String? = null
    private var progress: Int = 0
    private var message: String? = null
    private var finished: Boolean = false
    /**
     * Null until convertView runs, so earlier setter calls change only the fields.
     */
    private var holder: ViewHolder? = null

    fun setTitle(title: String?): ProgressDialog {
        this.title = title
        // Only the title is pushed to the view here; setDoneText takes effect at the next refresh.
        holder?.setText(R.id.tv_title, title ?: "")
        return this
    }

    fun setDoneText(doneText: String?): ProgressDialog {
        this.doneText = doneText
        return this
    }

    /**
     * 0 to 100.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        // Not clamped here; the value goes to the ProgressBar as given.
        holder?.getView<ProgressBar>(R.id.progress_bar)?.progress = progress
    }

    fun showSuccess(title: String?) {
        // The null message clears any earlier failure text, so the message line is hidden on
        // success.
        showResult(title, null)
    }

    fun showFailure(title: String?, message: String?) {
        showResult(title, message)
    }

    private fun showResult(title: String?, message: String?) {
        this.title = title
        this.message = message
        // Nothing resets this flag. After a result, setProgress still updates the value of the now
        // hidden bar.
        this.finished = true
        holder?.let { refresh(it) }
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_progress

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        this.holder = holder
        // The listener is always wired, but the button stays gone until finished is true.
        holder.setOnClickListener(R.id.tv_done) { dismiss() }
        refresh(holder)
    }

    private fun refresh(holder: ViewHolder) {
        holder.setText(R.id.tv_title, title ?: "")
        holder.getView<ProgressBar>(R.id.progress_bar).progress = progress
        holder.getView<ProgressBar>(R.id.progress_bar).setVisibleOrGone(!finished)
        holder.setText(R.id.tv_message, message ?: "")
        holder.getView<TextView>(R.id.tv_message).setVisibleOrGone(!message.isNullOrEmpty())
        // Without a custom text the button reads the shared done string.
        holder.setText(R.id.tv_done, doneText ?: getString(R.string.done))
        holder.getView<View>(R.id.tv_done).setVisibleOrGone(finished)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The upload can't be cancelled: only the done button closes the dialog once it ends.
        setMargin(30).setOutCancel(false)
        return super.onCreateDialog(savedInstanceState)
    }
}
