/*
 * Dialog that tells the user a sport goal was reached, showing the goal in minutes with a confirm
 * button that closes it; setTargetTime has to come before convertView runs, since that is where
 * targetMinutes is read.
 */
package com.valrevo.widget

import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import java.util.Locale

/**
 * 运动目标达成提示：显示达成的目标时长，点“确定”关闭。
 * [setTargetTime] takes the goal reached, in minutes (SportService's target time).
 */
class SportTargetReachedDialog : BaseDialog() {

    private var targetMinutes = 0

    companion object {
        fun newInstance(): SportTargetReachedDialog = SportTargetReachedDialog().apply { setMargin(40) }
    }

    fun setTargetTime(minutes: Int): SportTargetReachedDialog {
        this.targetMinutes = minutes
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_sport_target_reached

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        // Locale.ENGLISH keeps the digits ASCII; the unit string follows the number with no space.
        holder.getView<TextView>(R.id.tvMessage).text = String.format(Locale.ENGLISH, "%d%s", targetMinutes, getString(R.string.minute))
        holder.setOnClickListener(R.id.tvConfirm) { dismiss() }
    }
}
