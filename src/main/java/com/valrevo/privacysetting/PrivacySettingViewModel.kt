package com.valrevo.privacysetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prompt.gson
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import com.valrevo.user.UserModel
import javax.inject.Inject

/**
 * 隐私设置：云端存储开关（0 用户体验改善计划，1 个人信息，2 运动数据，3 健康数据，4 设置信息）和清除云端数据。
 * Status 1 means the switches loaded, 0 that loading failed (the screens offer a reload). The
 * loaded switches are also handed to UserModel, which the uploads ask.
 */
class PrivacySettingViewModel @Inject constructor(
    val app: Application,
    val model: PrivacySettingModel,
    val userModel: UserModel
) :
    BaseViewModel<PrivacySettingModel>(app, model) {

    private val cloudStorageConfig = MutableLiveData<CloudStorageConfig>()

    fun getCloudStorageConfig(): MutableLiveData<CloudStorageConfig> = cloudStorageConfig

    fun cloudStorageConfigLiveData(): MutableLiveData<CloudStorageConfig> = cloudStorageConfig

    /**
     * Loads the switches of the signed-in user.
     */
    fun requestCloudStorageConfig() {
        launch(true, {
            val config = model.getCloudStorageConfig()?.data ?: CloudStorageConfig()
            keep(config)
            setStep(1)
        }, {
            setStep(0)
            showError(it)
        })
    }

    fun loadCloudStorageConfig() = requestCloudStorageConfig()

    /**
     * Loads the switches at start-up, so the uploads know what the user allows.
     */
    fun requestPrivacySetting() = requestCloudStorageConfig()

    /**
     * Turns switch [type] on or off; when saving fails the switches show the old state again.
     */
    fun updateCloudStorageSwitch(type: Int, on: Boolean) {
        val old = cloudStorageConfig.value ?: CloudStorageConfig()
        val config = gson.fromJson(gson.toJson(old), CloudStorageConfig::class.java)
        when (type) {
            0 -> config.isExperiencePlanOn = on
            1 -> config.isPersonalInfoOn = on
            2 -> config.isExerciseDataOn = on
            3 -> config.isHealthDataOn = on
            4 -> config.isSettingInfoOn = on
        }
        launch(true, {
            model.saveCloudStorageConfig(config)
            keep(config)
        }, {
            cloudStorageConfig.value = old
            showError(it)
        })
    }

    fun updateExperienceState(type: Int, on: Boolean) = updateCloudStorageSwitch(type, on)

    /**
     * Deletes the user's data of [type] (1 to 4 as the switches, 5 all) from the server.
     */
    fun clearCloudData(type: Int) {
        launch(true, {
            model.cleanUserCloudData(UserSession.getUserId(), type)
            app.showToastRes(R.string.toast_set_success)
        }, ::showError)
    }

    private fun keep(config: CloudStorageConfig) {
        cloudStorageConfig.value = config
        userModel.setCloudStorageConfig(config)
    }

    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
