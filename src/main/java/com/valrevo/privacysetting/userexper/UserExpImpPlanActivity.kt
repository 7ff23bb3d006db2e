/*
 * Shows a screen with one switch for the user experience improvement plan, whose checked state
 * follows the cloud storage config loaded by PrivacySettingViewModel. initData starts observing
 * the config before it requests the load, so the first result sets the switch. A status listener
 * shows the reload layout for any status other than 1, and that layout's button requests the load
 * again. Tapping the switch sends its checked state to the view model.
 */
package com.valrevo.privacysetting.userexper

import android.os.Bundle
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityUserExpImpPlanBinding
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.privacysetting.PrivacySettingViewModel
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener

/**
 *  Description : 用户体验改善计划页面
 */
@AndroidEntryPoint
@Route(path = "/user_exp_imp_plan/activity")
class UserExpImpPlanActivity : Hilt_UserExpImpPlanActivity<PrivacySettingViewModel, ActivityUserExpImpPlanBinding>() {

    override fun inflateBinding(): ActivityUserExpImpPlanBinding =
        ActivityUserExpImpPlanBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.scUserExprImpPlan.setDebouncedClickListener {
            viewModel?.updateExperienceState(0, viewBinding.scUserExprImpPlan.isChecked)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.loadCloudStorageConfig()
        }
        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                // Only status 1 hides the reload layout; every other status value shows it, which
                // makes btnReload reachable.
                if (1 == status) {
                    viewBinding.reloadLayout.root.setVisibleOrGone(false)
                } else {
                    viewBinding.reloadLayout.root.setVisibleOrGone(true)
                }
            }
        })
        viewModel?.cloudStorageConfigLiveData()?.observe(this) { config ->
            updateExperienceSwitch(config)
        }
        viewModel?.loadCloudStorageConfig()
    }

    /**
     * 更新用户体验加入计划switch状态
     */
    private fun updateExperienceSwitch(config: CloudStorageConfig) {
        viewBinding.scUserExprImpPlan.isChecked = config.isExperiencePlanOn()
    }

}
