/*
 * Screen for the daily step and calorie goals. Each ruler starts from the goal saved in the login
 * result, or from the field's default. Each ruler's change listener writes the picked value into
 * its label and its field. Save hands both fields to the view model and closes the screen only
 * when the view model reports success.
 */
package com.valrevo.device.target

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityDeviceTargetBinding
import dagger.hilt.android.AndroidEntryPoint
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener

/**
 * 活动目标（"我的"页入口）：步数与卡路里目标。保存到账号，手表支持时同步到手表；站立次数与活动时长固定为 8 与 30。
 */
@Route(path = "/device/target/v2/activity")
@AndroidEntryPoint
class TargetV2Activity : Hilt_TargetV2Activity<TargetViewModel, ActivityDeviceTargetBinding>() {

    private var stepsGoal: Int = 8000
    private var calories: Int = 2000

    override fun isImmersive(): Boolean = true

    override fun inflateBinding(): ActivityDeviceTargetBinding {
        return ActivityDeviceTargetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }

        viewBinding.stepsRuler.setValueChangeListener { _, index, _ ->
            viewBinding.stepsValue.text = "$index"
            stepsGoal = index
        }
        // A missing or non-positive saved goal keeps the default.
        val savedSteps = UserSession.getLoginResult()?.steps_goal?.toInt() ?: 0
        if (savedSteps > 0) stepsGoal = savedSteps
        // 3000 to 30000 in steps of 500.
        viewBinding.stepsRuler.initParam(stepsGoal, 3000, 30000, 500)

        viewBinding.caloriesRuler.setValueChangeListener { _, index, _ ->
            viewBinding.caloriesValue.text = "$index"
            calories = index
        }
        val savedCalories = UserSession.getLoginResult()?.calories ?: 0
        if (savedCalories > 0) calories = savedCalories
        // 100 to 4000 in steps of 50.
        viewBinding.caloriesRuler.initParam(calories, 100, 4000, 50)

        viewBinding.tvSave.setDebouncedClickListener {
            // Nothing is sent when viewModel is null. A false result leaves the screen open with
            // the chosen values, so the user can save again.
            viewModel?.setTarget(stepsGoal, calories, 8, 30) { ok ->
                if (ok) finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
