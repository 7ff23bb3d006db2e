/*
 * Exposes personal center state as LiveData. Three MediatorLiveData objects turn device state and
 * local device config into booleans. The login result is passed straight through from the
 * UserModel's userLiveData, and myDials is a holder created lazily. onDestroy releases dialModel
 * before the base class cleanup runs.
 */
package com.valrevo.mine

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject

/**
 * @describe:个人中心ViewModel类
 */
class MineViewModel @Inject constructor(
    app: Application,
    private val model: UserModel,
    userModel: UserModel,
    val deviceStateModel: DeviceStateModel,
    val localConfigModel: LocalConfigModel,
    val dialModel: DialListModel
) : BaseViewModel<UserModel>(app, model) {

    val isDeviceConnected = MediatorLiveData<Boolean>()
    val isDeviceConnectedState = MediatorLiveData<Boolean>()
    val isRemindCallEnabled = MediatorLiveData<Boolean>()

    init {
        // Tracks isBound() of each new device state.
        isDeviceConnected.addSource(deviceStateModel.deviceStateLiveData) {
            isDeviceConnected.value = it.isBound()
        }

        isDeviceConnectedState.addSource(deviceStateModel.deviceStateLiveData) {
            // True only when deviceType is exactly 2; every other type gives false.
            isDeviceConnectedState.value = it.deviceType == 2
        }

        isRemindCallEnabled.addSource(localConfigModel.deviceConfigLiveData) {
            // True only when remindCall is 1; any other value means the reminder is off.
            isRemindCallEnabled.value = it.remindCall == 1
        }

    }

    fun getDeviceConnectedStateLiveData() = isDeviceConnectedState
    fun getDeviceConnectedLiveData() = isDeviceConnected

    /**
     * 是否开启来电提醒
     */
    fun getRemindCallLiveData() = isRemindCallEnabled

    /**
     * Created on first access and starts with no value until something posts a list.
     */
    val myDials: MutableLiveData<List<Dial>> by lazy {
        MutableLiveData()
    }

    /**
     * 用户个人信息
     */
    fun getLoginResultLiveData(): MutableLiveData<LoginResultDataEnty> = model.userLiveData

    override fun onDestroy() {
        // The dial model is released before the base ViewModel's own teardown.
        dialModel.onDestroy()
        super.onDestroy()
    }
}
