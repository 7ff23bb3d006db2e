/*
 * Bottom-shown dialog with a single login button; tapping it runs the callback set through
 * setLoginGoogle and then dismisses the dialog.
 */
package com.valrevo.widget

import android.app.Dialog
import android.os.Bundle
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

class GoogleLoginDialog : BaseDialog() {

    companion object {
        fun newInstance(): GoogleLoginDialog {
            return GoogleLoginDialog()
        }
    }

    fun setLoginGoogle(onLoginClick: (() -> Unit)?): GoogleLoginDialog {
        this.onLoginClick = onLoginClick
        return this
    }

    /**
     * When this is null, the button only dismisses the dialog.
     */
    private var onLoginClick: (() -> Unit)? = null

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_google_login
    }

    /**
     * Margin, bottom placement and bottom margin are applied before delegating to the base class,
     * which returns the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10)
        setShowBottom(true)
        setBottomMargin(10)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setOnClickListener(R.id.btnLogin) {
            onLoginClick?.invoke()
            dismiss()
        }
    }

}
