/*
 * Holds the editable heart-rate monitor settings and saves them. Each setting is a
 * MediatorLiveData seeded from the locally stored device config, with defaults when none is
 * stored, and the setters overwrite these values from the UI. save packs the current values into a
 * request body, then uploads it, caches it locally and pushes it to the device, reporting the
 * outcome through a callback.
 */
package com.valrevo.device.heartrate

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.HeartRateMonitorConfigBody
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class HeartRateViewModel @Inject constructor(
    val app: Application,
    val heartRateModel: HeartRateModel,
    deviceModel: DeviceModel,
    private val deviceStateModel: DeviceStateModel,
    val deviceConfigModel: DeviceConfigModel,
    val localConfigModel: LocalConfigModel,
    val userModel: UserModel
) : DataViewModel(app, heartRateModel) {

    val heartOnData = MediatorLiveData<Boolean>()
    val intervalData = MediatorLiveData<Int>()

    val alertOnData = MediatorLiveData<Boolean>()
    val maxHeartRateLimitData = MediatorLiveData<Int>()
    val minHeartRateLimitData = MediatorLiveData<Int>()
    val maxHeartRateData = MediatorLiveData<Int>()

    /**
     * Emits null when the stored device config has no heart-rate section, which makes every field
     * below take its default.
     */
    private val configData: LiveData<HeartRateMonitorConfig?> = localConfigModel.deviceConfigLiveData.map {
        it.heartRateMonitorConfig
    }

    /**
     * Every configData emission rewrites all six fields, so a later config update replaces unsaved
     * edits. Sources are only observed while the mediator has an active observer, so the fields
     * stay null until then.
     */
    init {
        heartOnData.addSource(configData) {
            heartOnData.value = if (it != null) it.heart_on == 1 else true
        }
        intervalData.addSource(configData) {
            intervalData.value = it?.interval ?: 5
        }
        alertOnData.addSource(configData) {
            alertOnData.value = if (it != null) it.alert == 1 else true
        }
        maxHeartRateLimitData.addSource(configData) {
            maxHeartRateLimitData.value = it?.alert_max ?: 120
        }
        minHeartRateLimitData.addSource(configData) {
            minHeartRateLimitData.value = it?.alert_min ?: 40
        }
        maxHeartRateData.addSource(configData) {
            maxHeartRateData.value = it?.maxHr ?: 220
        }
    }

    fun setHeartOn(heartOn: Boolean) {
        heartOnData.value = heartOn
    }

    fun setAlertOn(alertOn: Boolean) {
        alertOnData.value = alertOn
    }

    fun setInterval(interval: Int) {
        intervalData.value = interval
    }

    fun setMaxHeartRateLimit(maxHeartRateLimit: Int) {
        maxHeartRateLimitData.value = maxHeartRateLimit
    }

    fun setMinHeartRateLimit(minHeartRateLimit: Int) {
        minHeartRateLimitData.value = minHeartRateLimit
    }

    /**
     * Each field must hold a value before this runs, from either a configData emission or a
     * setter, because the reads below use !!. Booleans become 1 or 0 in the body.
     */
    fun save(callback: (saved: Boolean) -> Unit) {
        val userId = userModel.getUserId()
        val deviceId = deviceStateModel.getDeviceId()
        val body = HeartRateMonitorConfigBody(userId, deviceId)
        body.heart_on = if (heartOnData.value!!) 1 else 0
        body.alert =if (alertOnData.value!!) 1 else 0
        body.alert_max = maxHeartRateLimitData.value!!.toInt()
        body.alert_min = minHeartRateLimitData.value!!.toInt()
        // an interval of 0 falls back to 5
        body.interval = if (intervalData.value != 0)
            intervalData.value!!.toInt() else 5
        body.maxHr = maxHeartRateData.value!!.toInt()
        // When the stored config equals the new body, success is reported at once, with no upload
        // or device write.
        if (configData.value != null && configData.value!!.equals(body)) {
            callback(true)
        } else {
            launch(true, {
                // The server upload depends on the user's permission, while the local cache update
                // and the device write always run. saved reflects only the result of the device
                // call.
                if (userModel.isSettingInfoAllowed()) {
                    heartRateModel.setHeartRateMonitorConfig(body)
                }
                localConfigModel.updateHeartRateMonitorConfig(body)
                val saved = deviceConfigModel.setHeartRateMonitoringMode(body)
                callback(saved)
            }, {
                callback(false)
                if (it is ApiException) {
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
            })
        }
    }

}
