/*
 * Binds a DBStepsBean into the V2 card, which has two double-ring bars. On secondProgressBar,
 * steps fill the inner ring and calories the outer ring. On durationStandNumCircleBar, duration
 * fills the outer ring and stand count the inner ring. Each metric shows its value, a "/" target
 * label, and an integer percentage against the login result's goal, clamped to 100. Without a
 * login result the goals default to 8000 steps, 2000 calories, 30 minutes and 8 stands.
 * viewBinding is lateinit, so it must be assigned before bindData runs.
 */
package com.valrevo.state.viewdelegate

import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.databinding.FragmentStateItemStepsV2Binding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession
class StepsItemViewBinderV2ViewHolder  protected constructor() :
  BaseItemViewBinder.BaseViewHolder<DBStepsBean>(null, null) {
  lateinit var viewBinding: FragmentStateItemStepsV2Binding


  override fun bindData(dbStepsBean: DBStepsBean) {
    val step = dbStepsBean.step

    // Only a missing login result gives 8000; a saved goal of 0 is kept, and the check below turns
    // it into 0 percent.
    val stepsGoal = UserSession.getLoginResult()?.steps_goal ?: 8000L

    // The target label reads the goal again with the same 8000 fallback.
    viewBinding.endText.text = "/" + String.format(
      itemView.resources.getString(R.string.step_total_num),
      UserSession.getLoginResult()?.steps_goal ?: 8000L
    )
    // The step count is written into caloriesText, while titleText receives the calories further
    // down.
    viewBinding.caloriesText.text = step.toString()
    val stepPercent = if (stepsGoal > 0) step * 100 / stepsGoal else 0L

    val stepProgress = if (stepPercent >= 100) 100L else stepPercent
    viewBinding.secondProgressBar.setInCircleBarProgress(stepProgress)

    val calRangeMax = UserSession.getLoginResult()?.calories ?: 2000
    viewBinding.valueText.text =
      "/" + String.format(
        itemView.resources.getString(R.string.calorie_count),
        calRangeMax
      )
    viewBinding.titleText.text = dbStepsBean.cal.toString()
    // Integer percentage, so 1500 calories against 2000 gives 75.
    val cablPercent = dbStepsBean.cal * 100 / calRangeMax

    val cablProgress = if (cablPercent >= 100) 100 else cablPercent

    viewBinding.secondProgressBar.setOutCircleBarProgress(cablProgress)


    val sportTimeTarget = UserSession.getLoginResult()?.sportsTimes ?: 30
    viewBinding.sportDurationTargetTxt.text =
      "/" + sportTimeTarget + " " + itemView.resources.getString(R.string.minute)
    // Duration is shown as a raw number next to a target labelled in minutes.
    viewBinding.sportDurationTxt.text = dbStepsBean.duration.toString()

    // For example, 45 against a target of 30 gives 150, which the next line clamps to 100.
    val durationPercent = dbStepsBean.duration * 100 / sportTimeTarget

    val durationProgress = if (durationPercent >= 100) 100 else durationPercent

    viewBinding.durationStandNumCircleBar.setOutCircleBarProgress(durationProgress)

    val standNumTarget = UserSession.getLoginResult()?.standNum ?: 8
    viewBinding.standNumTargetTxt.text =
      "/" + standNumTarget + " " + itemView.resources.getString(R.string.times)
    viewBinding.standNumTxt.text = dbStepsBean.standNum.toString()
    // For example, 4 stands against a target of 8 gives 50 for the inner ring.
    val standPercent = dbStepsBean.standNum * 100 / standNumTarget

    val standProgress = if (standPercent >= 100) 100 else standPercent

    viewBinding.durationStandNumCircleBar.setInCircleBarProgress(standProgress)
    // Unlike StepsItemViewBinder, there is no device-id check here; visibility depends only on
    // DeviceManager's supports(11).
    setStandVisibility(DeviceManager.getInstance(viewBinding.standNumImg.context).supports(11))

  }

  /**
   * 设置站立时长，站立次数是否显示
   */
  fun setStandVisibility(isShow: Boolean) {
    // Hiding removes both the stand and duration texts and icons and the whole second circle bar,
    // leaving only the steps and calories bar.
    viewBinding.standNumTxt.setVisibleOrGone(isShow)
    viewBinding.standNumTipTxt.setVisibleOrGone(isShow)
    viewBinding.standNumTargetTxt.setVisibleOrGone(isShow)
    viewBinding.standNumImg.setVisibleOrGone(isShow)
    viewBinding.sportDurationTxt.setVisibleOrGone(isShow)
    viewBinding.sportDurationTipTxt.setVisibleOrGone(isShow)
    viewBinding.sportDurationTargetTxt.setVisibleOrGone(isShow)
    viewBinding.sportDurationImg.setVisibleOrGone(isShow)
    viewBinding.durationStandNumCircleBar.setVisibleOrGone(isShow)

  }

}
