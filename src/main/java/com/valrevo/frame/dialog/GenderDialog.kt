/*
 * Dialog that lets the user choose one of two genders, held in gender as 0 or 1. Callers chain
 * setters for the title, the starting gender and the selection callback before showing it.
 * convertView then binds the title and keeps the two options exclusive by setting isSelected from
 * gender. OK reports the current value and Cancel runs cancelAction, and each then dismisses the
 * dialog. Alias setters and two factory functions offer the same calls under other names.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setDebouncedClickListener
/**
 * <pre>
 *     desc   : 修改性别 [GenderDialog]
 * </pre>
 */
class GenderDialog : BaseDialog() {

    // 0: man, 1: woman
    private var gender = 0

    private var title: String? = null
    private var cancelAction: (() -> Unit)? = null
    private var onSelected: ((Int) -> Unit)? = null

    private var cancelListener: ((DialogInterface) -> Unit)? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null



    override fun setUpLayoutId(): Int = R.layout.dialog_user_fill_gender
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Margin and bottom placement are set before super.onCreateDialog, so they are in place
        // when the base class builds the dialog.
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        val tvMan = holder.getView<TextView>(R.id.tv_man)
        val tvWoman = holder.getView<TextView>(R.id.tv_woman)
        // Each tap writes gender first and then redraws both options, so the highlight always
        // follows the stored value.
        tvMan.setDebouncedClickListener {
            gender = 0
            refreshSelection( tvMan, tvWoman)
        }
        tvWoman.setDebouncedClickListener {
            gender = 1
            refreshSelection( tvMan, tvWoman)
        }
        // Sets the starting highlight from whatever setGender stored. A value other than 0 or 1
        // leaves both options unselected.
        updateSelectedState(tvMan, tvWoman)
        holder.setOnClickListener(R.id.tv_ok) {
            // Reports gender as it stands when OK is tapped. If the user never tapped an option,
            // that is the value from setGender, or 0 by default.
            onSelected?.invoke(gender)
            dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) {
            cancelAction?.invoke()
            dismiss()
        }
    }

    private fun refreshSelection(view: View, view1: TextView) {
        updateSelectedState(view, view1)
    }


    /**
     * Derives both states from gender. For example, gender = 1 gives the man view false and the
     * woman view true.
     */
    fun updateSelectedState(view: View, view1: TextView) {
        view.isSelected = gender == 0
        view1.isSelected = gender == 1
    }

    /**
     * Takes effect on the highlight only if it is called before convertView runs. The value is
     * stored without range checks.
     */
    fun setGender(gender: Int): GenderDialog {
        this.gender = gender
        return this
    }

    fun setOnSelected(onSelected: ((Int) -> Unit)?): GenderDialog {
        this.onSelected = onSelected
        return this
    }

    fun setTitle(title: String?): GenderDialog {
        this.title = title
        return this
    }

    fun setSelection(gender: Int): GenderDialog = setGender(gender)

    fun setOnSelectListener(onSelected: ((Int) -> Unit)?): GenderDialog = setOnSelected(onSelected)

    companion object {

        fun create(): GenderDialog {
            return GenderDialog()
        }

        fun newInstance(): GenderDialog = GenderDialog()

        /**
         * Callers reach [newInstance] as GenderDialog.factory.newInstance().
         */
        val factory: Companion get() = this
    }
}
