/*
 * Adds only a factory of its own; the options, starting item and confirm step all come from
 * PickerIntervalDialog.
 */
package com.valrevo.widget

/**
 * 天数选择框（经期天数、周期、提前提醒天数）：与 [PickerIntervalDialog] 相同的滚轮，选项可以是
 * 天数，也可以是表示“不提醒”的 NoneLabel。
 */
class PickerDayDialog : PickerIntervalDialog() {

    companion object {
        fun newInstance(): PickerDayDialog = PickerDayDialog().apply { setShowBottom(true) }
    }
}
