/*
 * Shows a bottom-positioned hint dialog with a Bluetooth name and up to two buttons, configured
 * through chained setters that each return the same instance. The setters only store values in
 * fields; convertView reads them when it binds the layout, so a caller configures the dialog first
 * and shows it afterwards. Each button runs its optional callback and then dismisses the dialog.
 * Only the name and the one-button flag go into the saved state.
 */
package com.valrevo.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

class BtConnectHintDialog : BaseDialog() {

    private var btName: String? = null
    /**
     * When true, convertView hides the cancel button; no setter turns it back to false.
     */
    private var onlyShowDone: Boolean = false

    /**
     * Label resources default to cancel and done, and the one-argument listener overloads keep
     * these defaults.
     */
    private var onNegativeTextRes = R.string.cancel
    private var onNegativeClick: (() -> Unit)? = null
    private var onPositiveTextRes = R.string.done
    private var onPositiveClick: (() -> Unit)? = null

    private var onCancelListener: ((dialog: DialogInterface) -> Unit)? = null
    private var onDismissListener: ((dialog: DialogInterface) -> Unit)? = null

    init {
        setShowBottom(true)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        // orEmpty makes a null name and an empty name show the same blank label.
        holder.setText(R.id.bt_name, btName.orEmpty())

        holder.setText(R.id.tv_ok, dialog.getString(onPositiveTextRes))
        holder.setOnClickListener(R.id.tv_ok) {
            onPositiveClick?.invoke()
            // The callback runs before dismiss, so its work is done before the dismiss listener
            // fires.
            dismiss()
        }

        holder.setText(R.id.tv_cancel, dialog.getString(onNegativeTextRes))
        holder.setOnClickListener(R.id.tv_cancel) {
            onNegativeClick?.invoke()
            dismiss()
        }
        // Hiding the view also removes the only path to onNegativeClick, since that callback runs
        // only from this button's click.
        holder.getView<TextView>(R.id.tv_cancel).isVisible = !onlyShowDone
    }

    override fun onCancel(dialog: DialogInterface) {
        // The caller's listener runs before the base class handles the cancel.
        onCancelListener?.invoke(dialog)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the name and flag are restored, so a recreated dialog has null callbacks and
        // listeners and the default button labels.
        if (savedInstanceState != null) {
            btName = savedInstanceState.getString("btName", "")
            onlyShowDone = savedInstanceState.getBoolean("onlyShowDone", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke(dialog)
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null or empty name is left out; onCreate then reads the "" default, which shows the
        // same as before.
        if (!btName.isNullOrEmpty()) {
            outState.putString("btName", btName)
        }
        outState.putBoolean("onlyShowDone", onlyShowDone)
    }

    fun onlyShowPositiveButton(): BtConnectHintDialog {
        this.onlyShowDone = true
        return this
    }

    fun setBtName(btName: String?): BtConnectHintDialog {
        this.btName = btName
        return this
    }

    fun setOnCancelListener(onCancelListener: ((dialog: DialogInterface) -> Unit)?): BtConnectHintDialog {
        this.onCancelListener = onCancelListener
        return this
    }

    fun setOnDismissListener(onDismissListener: ((dialog: DialogInterface) -> Unit)?): BtConnectHintDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    fun setOnNegativeClickListener(listener: (() -> Unit)?): BtConnectHintDialog {
        // Delegates to the two-argument overload, which also resets the label to cancel.
        return setOnNegativeClickListener(R.string.cancel, listener)
    }

    fun setOnPositiveClickListener(listener: (() -> Unit)?): BtConnectHintDialog {
        return setOnPositiveClickListener(R.string.done, listener)
    }

    fun setOnNegativeClickListener(
        @StringRes onNegativeTextRes: Int,
        onNegativeClick: (() -> Unit)?
    ): BtConnectHintDialog {
        this.onNegativeTextRes = onNegativeTextRes
        this.onNegativeClick = onNegativeClick
        return this
    }

    fun setOnPositiveClickListener(
        @StringRes onPositiveTextRes: Int,
        onPositiveClick: (() -> Unit)?
    ): BtConnectHintDialog {
        this.onPositiveTextRes = onPositiveTextRes
        this.onPositiveClick = onPositiveClick
        return this
    }

    override fun setUpLayoutId() = R.layout.dialog_bt_connect

    companion object {

        fun newInstance(): BtConnectHintDialog {
            return BtConnectHintDialog()
        }
    }
}
