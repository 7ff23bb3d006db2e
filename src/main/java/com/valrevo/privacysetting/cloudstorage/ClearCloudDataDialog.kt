/*
 * Shows a bottom-anchored dialog that lists five cloud-data categories to clear. Each row's
 * debounced tap sends a fixed integer code, together with the dialog itself, to the single
 * listener registered through the chainable setter. The dialog neither dismisses itself nor acts
 * on the choice; the caller decides both. When no listener is set, taps do nothing.
 */
package com.valrevo.privacysetting.cloudstorage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setDebouncedClickListener

class ClearCloudDataDialog : BaseDialog() {

    /**
     * Only one listener is held, so a later setOnDialogClickListener call replaces the earlier
     * one; the dialog is passed along so the caller can dismiss it.
     */
    private var dialogClickListener: ((type: Int, ClearCloudDataDialog) -> Unit)? = null

    companion object {

        fun newInstance(): ClearCloudDataDialog {
            return ClearCloudDataDialog()
        }
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_clear_cloud_data
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A margin of 10 on the sides and bottom, plus bottom placement, is set before the base
        // class builds the Dialog.
        setMargin(10).setBottomMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        // 1 个人信息 2 运动数据 3 健康数据 4 设置信息 5 全部数据
        holder.getView<View>(R.id.tvPersonalInfo).setDebouncedClickListener {
            notifyClick(1)
        }
        holder.getView<View>(R.id.tvSportData).setDebouncedClickListener {
            notifyClick(2)
        }
        holder.getView<View>(R.id.tvHealthData).setDebouncedClickListener {
            notifyClick(3)
        }
        holder.getView<View>(R.id.tvSettingInfo).setDebouncedClickListener {
            notifyClick(4)
        }
        holder.getView<View>(R.id.tvAllData).setDebouncedClickListener {
            notifyClick(5)
        }
    }

    private fun notifyClick(type: Int) {
        dialogClickListener?.invoke(type, this)
    }

    /**
     * Returns this so it chains onto newInstance(), as the activity does before show().
     */
    fun setOnDialogClickListener(onDialogClickListener: (type: Int, ClearCloudDataDialog) -> Unit): ClearCloudDataDialog {
        this.dialogClickListener = onDialogClickListener
        return this
    }
}
