/*
 * Privacy settings menu opened through the router. It wires the toolbar back button and sends two
 * entries to the cloud-storage and user-experience-plan screens through ARouter, using this
 * activity as the navigation context. It loads no data of its own.
 */
package com.valrevo.privacysetting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityPrivacySettingBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener

@Route(path = "/privacy_setting/activity")
@AndroidEntryPoint
class PrivacySettingActivity : Hilt_PrivacySettingActivity<PrivacySettingViewModel, ActivityPrivacySettingBinding>() {
    override fun inflateBinding(): ActivityPrivacySettingBinding {
       return  ActivityPrivacySettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvCloudStorage.setDebouncedClickListener {
            ARouter.getInstance().build("/cloud_storage/activity").navigation(this)
        }
        viewBinding.tvUserExprImpPlan.setDebouncedClickListener {
            ARouter.getInstance().build("/user_exp_imp_plan/activity").navigation(this)
        }
        viewBinding.tvThirdPartySharedList.setDebouncedClickListener {

        }
    }

    /**
     * Nothing is fetched here; the screen only navigates.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

}
