/*
 * Updates the signed-in user's profile fields and, when the device is ready, pushes the profile to
 * the device. Each setter runs inside DataViewModel's launch. If userModel.isPersonalInfoAllowed()
 * is false, it calls the matching update method. Otherwise it calls the save method and merges the
 * returned data into userModel. Any exception thrown in the block goes to the error lambda, which
 * shows a toast. When that happens, the device sync is skipped.
 */
package com.valrevo.user.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

/**
 * 个人资料逻辑：
 * - 性别 / 生日 / 身高 / 体重 / 名字 等基础信息
 * - 设备状态就绪时将个人信息同步到设备
 */
class ProfileViewModel @Inject constructor(
    app: Application,
    val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
) : DataViewModel(app, userModel) {

    private val application: Application = app
    /** 登录结果数据 */
    val loginResultLiveData: MutableLiveData<LoginResultDataEnty>
        get() {
            // The getter reads userModel.userLiveData on every access, so observers share
            // userModel's instance rather than a copy held here.
            return userModel.userLiveData
        }

    /** The same as [loginResultLiveData]. */
    val loginResult: MutableLiveData<LoginResultDataEnty>
        get() = loginResultLiveData

    /**
     * 设置性别
     */
    fun setGender(value: Int) {
        // Both the save call and submitProfile run inside one block, so a failed save throws
        // before the device sync is reached.
        launch(true, block = {
            if (!userModel.isPersonalInfoAllowed()) {
                userModel.updateGender(value)
            } else {
                val result = userModel.saveGender(value)
                // Merging result.data lets userModel hold the values returned by the save call
                // rather than only the value passed in.
                userModel.mergeUserInfo(result.data)
            }
            if (deviceStateModel.isDeviceStateReady()) {
                // The sync runs only after the local update or save and merge has finished. When
                // the device state is not ready, the profile is not pushed and nothing retries
                // here.
                submitProfile()
            }
        }, error = { t ->
            if (t is ApiException) {
                // An ApiException with a null message falls back to the generic network error
                // string.
                application.showToast(t.message ?: application.getString(R.string.toast_network_error))
            } else {
                // Any other exception type shows the fixed network error resource.
                application.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 设置生日
     */
    fun setBirthday(value: String) {
        launch(true, block = {
            if (!userModel.isPersonalInfoAllowed()) {
                userModel.updateBirthday(value)
            } else {
                val result = userModel.saveBirthday(value)
                userModel.mergeUserInfo(result.data)
            }
            if (deviceStateModel.isDeviceStateReady()) {
                submitProfile()
            }
        }, error = { t ->
            if (t is ApiException) {
                application.showToast(t.message ?: application.getString(R.string.toast_network_error))
            } else {
                application.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 设置身高
     */
    fun setHeight(unit: Int, value: String) {
        launch(true, block = {
            if (!userModel.isPersonalInfoAllowed()) {
                userModel.updateHeight(unit, value)
            } else {
                val result = userModel.saveHeight(unit, value)
                userModel.mergeUserInfo(result.data)
            }
            if (deviceStateModel.isDeviceStateReady()) {
                submitProfile()
            }
        }, error = { t ->
            if (t is ApiException) {
                application.showToast(t.message ?: application.getString(R.string.toast_network_error))
            } else {
                application.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 设置名字
     */
    fun setNickname(nickname: String) {
        launch(true, block = {
            if (!userModel.isPersonalInfoAllowed()) {
                // Unlike the gender, birthday, height and weight setters, the nickname path never
                // calls submitProfile.
                userModel.updateNickname(nickname)
            } else {
                val result = userModel.saveNickname(nickname)
                userModel.mergeUserInfo(result.data)
            }
        }, error = { t ->
            if (t is ApiException) {
                application.showToast(t.message ?: application.getString(R.string.toast_network_error))
            } else {
                application.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 同步个人信息到设备上
     */
    fun submitProfile() {
        // Only a failed sync is reported, as a toast. A successful sync shows nothing.
        DeviceManager.getInstance(application).syncProfile { isSuccess ->
            if (!isSuccess) {
                application.showToastRes(R.string.toast_set_error)
            }
        }
    }

    fun setWeight(unit: Int, value: String) {
        // This follows the same path as setHeight, with unit and value passed unchanged to the
        // update or save call.
        launch(true, block = {
            if (!userModel.isPersonalInfoAllowed()) {
                userModel.updateWeight(unit, value)
            } else {
                val result = userModel.saveWeight(unit, value)
                userModel.mergeUserInfo(result.data)
            }
            if (deviceStateModel.isDeviceStateReady()) {
                submitProfile()
            }
        }, error = { t ->
            if (t is ApiException) {
                application.showToast(t.message ?: application.getString(R.string.toast_network_error))
            } else {
                application.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
