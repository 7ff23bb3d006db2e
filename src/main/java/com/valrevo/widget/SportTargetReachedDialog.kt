package com.valrevo.widget

import android.widget.TextView
import app.sport.label.SportTypeResources
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

/**
 * 运动目标达成提示：显示哪项运动达成了目标，点“确定”关闭。
 * [setTargetTime] takes the sport type whose goal was reached.
 */
class SportTargetReachedDialog : BaseDialog() {

    private var sportType = 0

    companion object {
        fun newInstance(): SportTargetReachedDialog = SportTargetReachedDialog().apply { setMargin(40) }
    }

    fun setTargetTime(sportType: Int): SportTargetReachedDialog {
        this.sportType = sportType
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_sport_target_reached

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.getView<TextView>(R.id.tvMessage).text = SportTypeResources.getSportTypeName(requireContext(), sportType)
        holder.setOnClickListener(R.id.tvConfirm) { dismiss() }
    }
}
