/*
 * Binds one day's DBStepsBean into the steps row. It shows the step count, a bar giving steps as a
 * percentage of the step goal, and calories, duration and stand count. A pull-sync tip appears
 * only when a device is bound and App.flag is set. The stand and duration rows stay visible when
 * no device is bound, and otherwise only when the bound device reports supports(11).
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.databinding.FragmentStateItemStepsBinding
import com.valrevo.frame.App
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession

class StepsItemViewBinder : BaseItemViewBinder<DBStepsBean, StepsItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemStepsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * ViewHolder
     *
     * @property viewBinding FragmentStateItemStepsBinding
     * @param listener OnItemClickListener<DBStepsBean>?
     */
    class ViewHolder(
        val viewBinding: FragmentStateItemStepsBinding, listener: OnItemClickListener<DBStepsBean>?
    ) : BaseViewHolder<DBStepsBean>(viewBinding.root, listener) {

        override fun bindData(dbStepsBean: DBStepsBean) {
            // The tip is visible only when the device id is positive and App.flag is true at bind
            // time.
            viewBinding.statePullSyncTip.setVisibleOrGone(UserSession.getDeviceId() > 0 && App.flag)
            viewBinding.stepsText.text = dbStepsBean.step.toString()

            val goalSteps = UserSession.getLoginResult()?.steps_goal ?: 0L
            // A positive saved goal is used, otherwise 8000, so the division below never gets a
            // zero or missing goal; 6000 steps against 8000 gives 75.
            val stepsGoal = if (goalSteps > 0) UserSession.getLoginResult()?.steps_goal ?: 0L else 8000L
            val progressBar = dbStepsBean.step * 100 / stepsGoal

            // The bar is clamped at 100, so 12000 steps against a goal of 8000 gives 150, which is
            // shown as 100.
            val progress = if (progressBar >= 100) 100L else progressBar

            viewBinding.progressBar.setProgress(progress)


            // Zero or negative values are shown as "--" instead of a number.
            viewBinding.caloriesText.text = if (dbStepsBean.cal > 0) dbStepsBean.cal.toString() else "--"
            viewBinding.durationText.text = if (dbStepsBean.duration > 0) dbStepsBean.duration.toString() else "--"
            viewBinding.standNumText.text = if (dbStepsBean.standNum > 0) dbStepsBean.standNum.toString() else "--"


            // With no bound device (id <= 0), the stand and duration rows are shown without asking
            // DeviceManager.
            setStandVisibility(UserSession.getDeviceId()<=0 || DeviceManager.getInstance(itemView.context).supports(11))

        }

        /**
         * 设置站立时长，站立次数是否显示
         */
        fun setStandVisibility(isShow: Boolean) {
            viewBinding.llStandnum.setVisibleOrGone(isShow)
            viewBinding.llDuration.setVisibleOrGone(isShow)

        }

    }
}
