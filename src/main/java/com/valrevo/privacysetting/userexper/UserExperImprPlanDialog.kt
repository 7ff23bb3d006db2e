/*
 * Dialog that shows the experience plan switch and lets the user confirm a choice; the caller sets
 * the config and callbacks before showing it. convertView sets the switch from cloudStorageConfig,
 * or leaves it unchecked when no config is set. The positive button writes the choice into that
 * same config object and passes it to confirmCallback. Cancel and dismiss events reach their
 * callbacks after the base class has handled them.
 */
package com.valrevo.privacysetting.userexper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import app.ui.ext.setDebouncedClickListener

/**
 *  Description : 用户体验改善计划对话框
 */
class UserExperImprPlanDialog : BaseDialog() {

    companion object

    /**
     * Must be assigned before the view is built; when it is null the switch starts unchecked and
     * the positive button only dismisses, without calling confirmCallback.
     */
    var cloudStorageConfig: CloudStorageConfig? = null

    var confirmCallback: ((CloudStorageConfig) -> Unit)? = null

    var dismissCallback: ((DialogInterface?) -> Unit)? = null

    var cancelCallback: ((DialogInterface?) -> Unit)? = null

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_user_expr_impr_plan
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        val userExprImpPlanSwitch = holder.getView<SwitchCompat>(R.id.scUserExprImpPlan)
        userExprImpPlanSwitch.isChecked = cloudStorageConfig?.isExperiencePlanOn() ?: false
        holder.getView<View>(R.id.tvPositive).setDebouncedClickListener {
            cloudStorageConfig?.let {
                // Checked maps to 1 and unchecked maps to 2, and the same config instance is then
                // passed to confirmCallback.
                it.setExperienceOn(
                    if (userExprImpPlanSwitch.isChecked) {
                        1
                    } else {
                        2
                    }
                )
                confirmCallback?.invoke(it)
            }
            // Runs whether or not a config was set, and through onDismiss it also calls
            // dismissCallback.
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The margin and bottom options are set before the base class creates the dialog.
        setMargin(10).setBottomMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke(dialog)
    }

}
