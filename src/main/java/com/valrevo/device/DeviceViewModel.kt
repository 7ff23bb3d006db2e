/*
 * Backs a device screen. It turns the shared device state and the local device config into
 * connected, paired and call-reminder flags through MediatorLiveData sources. It also passes sync,
 * switch, call-reminder, firmware-version and recommended-dial requests on to DeviceManager and
 * the injected models. A switch change runs in this order: showLoading, then updateSwitchConfig,
 * whose callback writes and saves the state, then refreshData, which hides the loading and
 * notifies observers.
 */
package com.valrevo.device

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import com.valrevo.user.bean.RemindCall
import javax.inject.Inject
import app.device2.DeviceState
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

class DeviceViewModel @Inject constructor(
    val app: Application,
    val model: DeviceModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
    private val dialModel: DialListModel
) : BaseViewModel<DeviceModel>(app, model) {

    /**
     * Each DeviceState emission sets this to its isBound; getConnectedState returns this same
     * object.
     */
    val connectedLiveData = MediatorLiveData<Boolean>()
    /**
     * True only when the emitted state's deviceType is 2; any other type gives false.
     */
    private val pairedLiveData = MediatorLiveData<Boolean>()
    /**
     * Both conditions are needed, so a config with deviceId 0 and remindCall 1 still gives false.
     */
    val remindCallLiveData = MediatorLiveData<Boolean>()

    fun getConnectedState() = connectedLiveData
    fun getPairedState() = pairedLiveData
    fun getRemindCallState() = remindCallLiveData

    val versionLiveData = MediatorLiveData<String>()

    val myDials by lazy { MutableLiveData<List<Dial>>() }

    val loginResultLiveData: MutableLiveData<LoginResultDataEnty>
        get() = userModel.userLiveData

    val deviceStateLiveData: LiveData<DeviceState>
        get() = deviceStateModel.deviceStateLiveData

    /**
     * The sources are registered once here, so the flags follow every later emission for as long
     * as they have active observers.
     */
    init {
        connectedLiveData.addSource(deviceStateModel.deviceStateLiveData) {
            connectedLiveData.value = it.isBound
        }
        pairedLiveData.addSource(deviceStateModel.deviceStateLiveData) {
            pairedLiveData.value = it.deviceType == 2
        }
        remindCallLiveData.addSource(localConfigModel.deviceConfigMutable) {
            remindCallLiveData.value = it.deviceId > 0 && it.remindCall == 1
        }
    }

    fun syncDevice() {
        DeviceManager.getInstance(app).refreshData(false)
    }

    fun enableRemindCall(enable: Boolean, callback: (Boolean) -> Unit) {
        // The account-side call is made only when isSettingInfoAllowed. The local config is
        // updated and callback(true) is called either way. A failure routed to the error lambda is
        // logged and gives callback(false).
        launch(showLoading = true, block = {
            val uid = userModel.getUserId()
            val deviceId = deviceStateModel.getCurrentDeviceId()
            // enable call remind for account on the device
            if (userModel.isSettingInfoAllowed()) {
                userModel.enableRemindCall(
                    RemindCall(
                        uid,
                        deviceId,
                        if (enable) 1 else 0
                    )
                )
            }
            // update device config
            localConfigModel.updateRemindCall(enable)
            callback(true)
        }, error = {
            Logger.logError(it)
            callback(false)
        })
    }

    fun refreshRecommendDials() {
        launch(showLoading = false, block = {
            myDials.value = dialModel.getRecommendDials(deviceStateModel.getCurrentAccount()!!).data
        }, error = {
            if (it is ApiException) {
                if (it.errorCode == 450) {
                    myDials.value = null
                }
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else
                app.showToastRes(R.string.toast_network_error)
        })
    }

    fun loadDeviceData(callback: (Boolean) -> Unit) {
        // A connected watch answers at once; otherwise the callback waits for the connection.
        if (DeviceManager.getInstance(app).isConnected()) return callback(true)
        // When not connected, the callback is handed to the model, which calls it later.
        model.addConnectionCallback(callback)
    }

    fun queryVersion() {
        launch {
            // postValue lets the version be set from whichever thread the launch block runs on.
            versionLiveData.postValue(model.getFirmwareVersion())
        }
    }

    fun setSpo2Enabled(enable: Boolean) {
        setSwitchConfig(enable, SwitchConfig.Type.Spo2)
    }

    fun setSwitchConfig(enable: Boolean, type: SwitchConfig.Type) {
        showLoading()
        // The result flag decides the stored value. For example, enable=true with a failed Spo2
        // update stores supported=false. Spo2 writes supported and Stress writes connected. Any
        // other type only saves the state and refreshes.
        DeviceManager.getInstance(app).updateSwitchConfig(SwitchConfig(enable, type)) {
            // on failure the stored state takes the opposite of the requested value
            if (type == SwitchConfig.Type.Spo2) {
                deviceStateModel.getCurrentState().supported = if (it) enable else !enable
            } else if (type == SwitchConfig.Type.Stress) {
                deviceStateModel.getCurrentState().connected = if (it) enable else !enable
            }
            deviceStateModel.saveDeviceState()
            if (!it) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            // This runs on both success and failure, so the loading started above always ends.
            refreshData()
        }
    }

    /**
     * Tells the observers of the watch's state that it changed (a switch was set).
     */
    fun refreshData() {
        // the switch's answer is in: the loading shown by setSwitchConfig ends here
        hideLoading()
        deviceStateModel.notifyChanged()
    }

    /**
     * The device screen's name for enableRemindCall.
     */
    fun setCallRemind(enable: Boolean, callback: (Boolean) -> Unit) = enableRemindCall(enable, callback)

    fun setStressEnabled(enable: Boolean) {
        setSwitchConfig(enable, SwitchConfig.Type.Stress)
    }

    override fun onDestroy() {
        // The dial model is released before the base class's own teardown.
        dialModel.onDestroy()
        super.onDestroy()
    }


}
