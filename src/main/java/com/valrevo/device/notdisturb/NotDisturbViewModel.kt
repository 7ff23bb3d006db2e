/*
 * Holds the do-not-disturb switch and time window for the current device. Three mediator values
 * mirror the locally stored device config, and the setters can then override them. Save checks the
 * window, then sends one request body to the server (when allowed), then to the local config, then
 * to the device, in that order.
 */
package com.valrevo.device.notdisturb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.NotDisturbConfigBody
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import date.DateUtils

class NotDisturbViewModel @Inject constructor(
    val app: Application,
    val model: NotDisturbModel,
    deviceModel: DeviceModel,
    val deviceStateModel: DeviceStateModel,
    val deviceConfigModel: DeviceConfigModel,
    val localConfigModel: LocalConfigModel,
    val userModel: UserModel,
) : DataViewModel(app, model) {
    val enableLiveData = MediatorLiveData<Boolean>()
    val startTimeLiveData = MediatorLiveData<String>()
    val endTimeLiveData = MediatorLiveData<String>()
    val notDisturbConfigLiveData: LiveData<NotDisturbConfig?> =
        localConfigModel.deviceConfigLiveData.map { config: DeviceConfig -> config.notDisturbConfig }

    init {
        enableLiveData.addSource(notDisturbConfigLiveData) {
            // A missing config counts as enabled, so a device with no stored settings shows
            // do-not-disturb as on.
            enableLiveData.value = if (it != null) it.on == 1 else true
        }
        startTimeLiveData.addSource(notDisturbConfigLiveData) {
            // With no stored config the window defaults to 23:00 to 07:00.
            startTimeLiveData.value = it?.startTime ?: "23:00"
        }
        endTimeLiveData.addSource(notDisturbConfigLiveData) {
            endTimeLiveData.value = it?.endTime ?: "07:00"
        }
    }

    fun setStartTime(time: String) {
        startTimeLiveData.value = time
    }

    fun setEnable(on: Boolean) {
        enableLiveData.value = on
    }

    fun setEndTime(time: String) {
        endTimeLiveData.value = time
    }

    fun save(callback: (Boolean) -> Unit) {
        // A compareTime result of 2 ends the save silently, with no toast and no callback.
        if (DateUtils.compareTime(
                startTimeLiveData.value,
                endTimeLiveData.value
            ) == 2
        ) return
        // A result of zero or below is rejected with a toast before any request is made.
        if (DateUtils.compareTime(startTimeLiveData.value, endTimeLiveData.value) <= 0) {
            app.showToastRes(R.string.start_time_must_after_stop_time)
            return
        }
        launch(true, {
            val body = NotDisturbConfigBody(userModel.getUserId(), deviceStateModel.getDeviceId())
            body.on = if (enableLiveData.value!!) 1 else 0
            body.startTime = startTimeLiveData.value!!
            body.endTime = endTimeLiveData.value!!
            // The server copy is written only when the user may change settings, but the local
            // config and the device are updated either way.
            if (userModel.isSettingInfoAllowed()) model.setNotDisturbConfig(body)
            localConfigModel.updateNotDisturbConfig(body)
            val success = deviceConfigModel.setNotDisturbMode(body)
            callback(success)
        }, {
            // On failure the callback is not called; an ApiException shows its own message, or the
            // generic network error text if it has none.
            if (it is ApiException) {
                val message = it.message ?: app.getString(R.string.toast_network_error)
                app.showToast(message)
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
