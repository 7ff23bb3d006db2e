package com.valrevo.mvvm.base.widget.dialog

/**
 * Fills the layout of a [CommonDialog].
 */
abstract class ViewConvertListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseDialog)
}
