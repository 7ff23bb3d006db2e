package com.valrevo.mvvm.base.widget.dialog

import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * A dialog built from a layout id and a [ViewConvertListener], without a subclass. The listener
 * is kept in memory only, so a re-created dialog shows its layout unfilled.
 */
class CommonDialog : BaseDialog() {

    @LayoutRes
    private var layoutId = 0
    private var convertListener: ViewConvertListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            layoutId = it.getInt(KEY_LAYOUT_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LAYOUT_ID, layoutId)
    }

    override fun setUpLayoutId(): Int = layoutId

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        convertListener?.convertView(holder, dialog)
    }

    fun setLayoutId(@LayoutRes layoutId: Int): CommonDialog {
        this.layoutId = layoutId
        return this
    }

    fun setConvertListener(convertListener: ViewConvertListener?): CommonDialog {
        this.convertListener = convertListener
        return this
    }

    companion object {
        private const val KEY_LAYOUT_ID = "layout_id"

        @JvmStatic
        fun newInstance(): CommonDialog = CommonDialog()
    }
}
