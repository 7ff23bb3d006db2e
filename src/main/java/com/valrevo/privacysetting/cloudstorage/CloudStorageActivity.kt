/*
 * Manages cloud storage for four categories (personal info, sport, health, settings) and offers a
 * way to clear cloud data, all through PrivacySettingViewModel. initData wires the reload button,
 * a status-driven reload overlay and a config observer that sets the four switches, then fetches
 * the config. Turning a category on calls updateCloudStorageSwitch(type, true) directly. Turning
 * one off goes through a HintDialog before updateCloudStorageSwitch(type, false) is called.
 * Clearing takes two steps: ClearCloudDataDialog picks a code from 1 to 5, then
 * ConfirmWithAttentionDialog passes that same code to clearCloudData. Codes 1 to 4 name the same
 * categories in every call.
 */
package com.valrevo.privacysetting.cloudstorage

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCloudStorageBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.privacysetting.PrivacySettingViewModel
import com.valrevo.widget.ConfirmWithAttentionDialog
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 云端存数据管理页面
 */
@Route(path = "/cloud_storage/activity")
@AndroidEntryPoint
class CloudStorageActivity : Hilt_CloudStorageActivity<PrivacySettingViewModel, ActivityCloudStorageBinding>() {

    override fun inflateBinding(): ActivityCloudStorageBinding {
        return ActivityCloudStorageBinding.inflate(layoutInflater)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Repeats the initial config request at the end of initData, so a failed load can be
        // retried from the overlay.
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            //重新获取全部配置
            viewModel?.requestCloudStorageConfig()
        }
        // Status 1 hides the reload overlay; any other status value shows it.
        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                if (1 == status) {
                    viewBinding.reloadLayout.root.setVisibleOrGone(false)
                } else {
                    viewBinding.reloadLayout.root.setVisibleOrGone(true)
                }
            }
        })
        //监听服务开关
        viewModel?.getCloudStorageConfig()?.observe(this) {
            // Every emitted config redraws all four switches, so local checked states are
            // overwritten by the latest observed config.
            viewBinding.switchPersonalInfo.setChecked(it.isPersonalInfoOn)
            viewBinding.switchSportData.setChecked(it.isExerciseDataOn)
            viewBinding.switchHealthData.setChecked(it.isHealthDataOn)
            viewBinding.switchSettingsInfo.setChecked(it.isSettingInfoOn)
        }
        //获取全部配置
        viewModel?.requestCloudStorageConfig()
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        // The string template has a placeholder, which String.format fills with the app name.
        val title = getString(R.string.store_data_on_cloud)
        viewBinding.tvStoreDataTip.setText(
            String.format(
                title, getString(
                    R.string.app_name
                )
            )
        )
        // The branch follows the switch's current checked state: when it is checked, the user is
        // asked to confirm turning it off; when it is unchecked, the switch is turned on without
        // asking.
        viewBinding.flSyncPersonInfo.setDebouncedClickListener {
            if (viewBinding.switchPersonalInfo.isChecked()) {
                // 关闭个人信息
                showLoginHintDialog(1)
            } else {
                //开启个人信息
                viewModel?.updateCloudStorageSwitch(1, true)
            }
        }
        viewBinding.flSyncSportData.setDebouncedClickListener {
            if (viewBinding.switchSportData.isChecked()) {
                //关闭运动数据
                showLoginHintDialog(2)
            } else {
                //开启运动数据
                viewModel?.updateCloudStorageSwitch(2, true)
            }
        }
        // Unlike the personal info and sport rows, the health and settings rows set their switch
        // to checked before sending the request; the next observed config replaces that value.
        viewBinding.flSyncHealthData.setDebouncedClickListener {
            if (viewBinding.switchHealthData.isChecked()) {
                //关闭健康数据
                showLoginHintDialog(3)
            } else {
                //开启健康数据
                viewBinding.switchHealthData.isChecked = true
                viewModel?.updateCloudStorageSwitch(3, true)
            }
        }
        viewBinding.flSyncSettingsInfo.setDebouncedClickListener {
            if (viewBinding.switchSettingsInfo.isChecked()) {
                //关闭设置信息
                showLoginHintDialog(4)
            } else {
                //开启设置信息
                viewBinding.switchSettingsInfo.isChecked = true
                viewModel?.updateCloudStorageSwitch(4, true)
            }
        }
        viewBinding.tvClearCloudData.setDebouncedClickListener {
            // The picker is dismissed before the confirmation opens, and the chosen type reaches
            // showClearConfirmDialog unchanged.
            val clearCloudDataDialog = ClearCloudDataDialog.newInstance().setOnDialogClickListener { type, dialog ->
                dialog.dismiss()
                showClearConfirmDialog(type)
            }
            clearCloudDataDialog.show(supportFragmentManager)
        }


    }

    /**
     * 打开警告清除提示弹窗
     */
    private fun showClearConfirmDialog(type: Int) {
        val title = getString(R.string.clear_data_close_service)
        var message = getString(R.string.clear_data_close_service_hint)
        var attention = getString(R.string.clear_data_close_service_attention)
        // Types 1 to 4 insert the category name into the shared message template. Type 5 swaps in
        // the all-data message and adds a second attention line after a newline. For example, type
        // 3 gives the template filled with the health_data string and the attention text
        // unchanged.
        when (type) {
            1 -> message = String.format(message, getString(R.string.personal_info))
            2 -> message = String.format(message, getString(R.string.motion_data))
            3 -> message = String.format(message, getString(R.string.health_data))
            4 -> message = String.format(message, getString(R.string.setting_information))
            5 -> {
                message = getString(R.string.clear_all_data_close_service_hint)
                attention = attention + "\n" + getString(
                    R.string.clear_close_motion_data_attention
                )
            }

            else -> {}
        }
        // The first callback is empty; only the second one acts, calling clearCloudData with the
        // type picked earlier.
        ConfirmWithAttentionDialog.newInstance().setTitle(title).setMessage(message).setAttention(attention).setOnDialogClickListener({
            }, {
                viewModel?.clearCloudData(type)
            }).show(supportFragmentManager)
    }

    /**
     * 打开关闭云端存储提示弹窗
     */
    private fun showLoginHintDialog(type: Int) {
        val title = getString(R.string.confirm_close)
        var dataType = ""
        // These codes map to the same category names that the clear confirmation uses.
        when (type) {
            1 -> dataType = getString(R.string.personal_info)
            2 -> dataType = getString(R.string.motion_data)
            3 -> dataType = getString(R.string.health_data)
            4 -> dataType = getString(R.string.setting_information)
            else -> {}
        }
        val message = getString(R.string.close_cloud_storage_hint)
        // Only the positive button is shown. The switch is not changed here, so it changes only
        // when a later config is observed.
        HintDialog.newInstance().setTitle(title).setMessage(String.format(message, dataType))
            .onlyShowPositiveButton().setOnPositiveClickListener {
                viewModel?.updateCloudStorageSwitch(type, false)
            }.show(supportFragmentManager)
    }
}
