package com.valrevo.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setVisibleOrGone

/**
 * 应用更新弹窗：the new version's text and an update button; a forced update has no cancel button
 * and can't be closed otherwise.
 */
class AppUpdateDialog : BaseDialog() {

    companion object {
        fun newInstance(): AppUpdateDialog {
            return AppUpdateDialog()
        }
    }

    private var message: String? = null
    private var forceUpdate: Boolean = false
    private var onUpdateClick: (() -> Unit)? = null

    fun setMessage(message: String?): AppUpdateDialog {
        this.message = message
        return this
    }

    fun setForceUpdate(forceUpdate: Boolean): AppUpdateDialog {
        this.forceUpdate = forceUpdate
        return this
    }

    fun setOnUpdateClickListener(onUpdateClick: (() -> Unit)?): AppUpdateDialog {
        this.onUpdateClick = onUpdateClick
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_hint

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, R.string.app_update_title)
        holder.setText(R.id.tv_message, message ?: "")
        holder.setText(R.id.tv_ok, R.string.app_update_now)
        // A forced update stays open after the tap, so the app can't be used until it is updated.
        holder.setOnClickListener(R.id.tv_ok) {
            onUpdateClick?.invoke()
            if (!forceUpdate) dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) { dismiss() }
        holder.getView<View>(R.id.tv_cancel).setVisibleOrGone(!forceUpdate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(30).setOutCancel(!forceUpdate)
        return super.onCreateDialog(savedInstanceState)
    }
}
