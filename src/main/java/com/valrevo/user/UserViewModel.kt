/*
 * Exposes device, login and dial data to the user screen as LiveData, and runs network work in
 * launch blocks. Mediators turn device state and local config into Boolean flags. refreshMyDials
 * fills myDials, and enableRemindCall updates the server, then the local config, and then a
 * callback.
 */
package com.valrevo.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.device2.DeviceState
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.bean.RemindCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

/**
 * 文案: 我的视图模型类
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    val app: Application,
    val model: UserModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
    private val dialModel: DialListModel,
) : BaseViewModel<UserModel>(app, model) {

    /**
     * 文案: 当前连接的状态
     */
    val connectedState = MediatorLiveData<Boolean>()

    /**
     * True only while the latest device state has deviceType 2.
     */
    val deviceOnline = MediatorLiveData<Boolean>()

    /**
     * True only when the stored remindCall flag equals 1, so the switch follows local config
     * changes.
     */
    val remindCallEnabled = MediatorLiveData<Boolean>()

    /**
     * 文案: 我的表盘数据
     */
    val myDials by lazy { MutableLiveData<List<Dial>>() }

    /**
     * Each source is registered once, and a mediator reads its sources only while it has active
     * observers, so the flags stay unset until observed.
     */
    init {
        connectedState.addSource(deviceStateModel.stateLiveData) {
            connectedState.value = it.isBound
        }
        deviceOnline.addSource(deviceStateModel.stateLiveData) {
            deviceOnline.value = it.deviceType == 2
        }
        remindCallEnabled.addSource(localConfigModel.deviceConfigLiveData) {
            remindCallEnabled.value = it.remindCall == 1
        }
    }

    val deviceState: LiveData<DeviceState>
        get() = deviceStateModel.stateLiveData

    /**
     * 文案: 用户登录结果
     */
    val loginResult: MutableLiveData<LoginResultDataEnty>
        get() = model.userLiveData

    /**
     * 文案: 是否登录
     */
    fun isLoggedIn(): Boolean {
        return model.getIsVisitor()
    }

    /**
     * 文案: 刷新我的表盘
     */
    fun refreshMyDials() {
        // This runs without the loading indicator. A reply with no data or list sets myDials to
        // null.
        launch(showLoading = false, block = {
            //请求网络数据
            myDials.value =
                dialModel.getMyDials(userModel.userId, 1, deviceStateModel.currentDeviceAddress!!)
                    .data?.list
        }, error = {
            if (it is ApiException) {
                // A server error shows its own message, or the generic network text when that
                // message is null.
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 文案: 开关来电提醒
     */
    fun enableRemindCall(enable: Boolean, callback: (Boolean) -> Unit) {
        // The server gets 1 or 0 with the user and current device ids, and any thrown error
        // reports false.
        launch(block = {
            val remindCall = RemindCall(
                userModel.userId, deviceStateModel.currentDeviceId, if (enable) 1 else 0
            )
            val response = model.enableRemindCall(remindCall)
            // A failure answer throws before the local setting changes, and the callback gets
            // false.
            localConfigModel.updateRemindCall(enable)
            callback.invoke(response.isSuccess)
        }, error = {
            callback.invoke(false)
        })
    }

    /**
     * The dial model is released before the base class cleanup.
     */
    override fun onDestroy() {
        dialModel.onDestroy()
        super.onDestroy()
    }

    fun getUserData(): MutableLiveData<Any> {
        return userModel.refreshLiveData
    }
}
