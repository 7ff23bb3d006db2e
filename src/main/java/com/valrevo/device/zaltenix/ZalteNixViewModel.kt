/*
 * Holds the editable on flag, start time and end time for the current device, and mirrors the
 * locally stored device config into configLiveData for the screen. The init block feeds
 * configLiveData from the local store, requestConfig refreshes that store from the device config
 * model and records a saved snapshot, and the setters edit currentConfig in place and repost it.
 * save compares the edits against the snapshot, checks the time order, then uploads, stores
 * locally and pushes the values to the device.
 */
package com.valrevo.device.zaltenix

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.bean.ZalteNixConfigBody
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger
import date.DateUtils

class ZalteNixViewModel @Inject constructor(
    val app: Application,
    val model: ZalteNixModel,
    deviceModel: DeviceModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val deviceConfigModel: DeviceConfigModel,
    private val localConfigModel: LocalConfigModel
) : DataViewModel(app, model) {

    /**
     * Used until the local store emits a non-null config; the setters mutate this same object, and
     * each stored update replaces it, discarding unsaved edits.
     */
    var currentConfig: ZalteNixConfig = ZalteNixConfig(1, "07:00", "22:00")
    /**
     * Null until requestConfig or a successful save runs, so before then save always sends.
     */
    private var savedConfig: ZalteNixConfig? = null

    val configLiveData: MediatorLiveData<ZalteNixConfig> = MediatorLiveData()

    init {
        val deviceConfigLiveData: LiveData<ZalteNixConfig?> = localConfigModel.deviceConfigLiveData.map {
            it.zalteNixConfig
        }
        // Gives observers a value before the local store emits anything.
        configLiveData.postValue(currentConfig)
        // Null emissions, meaning no stored config, leave the current edits untouched.
        configLiveData.addSource(deviceConfigLiveData) {config ->
            if(config != null){
                currentConfig = config
                configLiveData.postValue(config)
            }
        }
    }


    /**
     * The local store update flows back through the source added in init, while savedConfig gets a
     * new instance that in-place edits to currentConfig cannot change.
     */
    fun requestConfig() {
        launch(showLoading = false, block = {
            val config = deviceConfigModel.getZalteNix()

            localConfigModel.updateZalteNixConfig(config)

            val zalteNixConfig = ZalteNixConfig()
            zalteNixConfig.on = config.on
            zalteNixConfig.startTime = config.startTime
            zalteNixConfig.endTime = config.endTime
            zalteNixConfig.mode = config.mode

            savedConfig = zalteNixConfig
        }, error = {
            Logger.error(it)
        })
    }

    fun save(result: (Boolean) -> Unit) {
        // With nothing changed, success is reported without contacting the server or device.
        if (currentConfig == savedConfig) {
            result(true)
            return
        }

        // Start time must be before end time
        if (DateUtils.compareTime(currentConfig.startTime, currentConfig.endTime) >= 0) {
            app.showToastRes(R.string.start_time_must_before_stop_time)
            return
        }
        launch(showLoading = true, block = {
            val sentConfig = ZalteNixConfig().apply {
                this.on = currentConfig.on
                this.startTime = currentConfig.startTime
                this.endTime = currentConfig.endTime
                this.mode = currentConfig.mode
            }
            val requestBean = ZalteNixConfigBody(userModel.userId, deviceStateModel.currentDeviceId).apply {
                this.on = currentConfig.on
                this.startTime = currentConfig.startTime
                this.endTime = currentConfig.endTime
            }
            // Upload data to server
            if (userModel.isSettingInfoAllowed) {
                // The local store is written next whether or not the device accepts the change.
                model.save2Server(requestBean)
            }
            localConfigModel.updateZalteNixConfig(requestBean)
            val ret = deviceConfigModel.setZalteNix(requestBean)
            if (ret) {
                // On failure the snapshot stays old, so the next save resends.
                savedConfig = sentConfig
            }
            result(ret)

        }, error = {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            result(false)
        })
    }

    /**
     * Saves the edited config (nothing is sent when unchanged); the caller leaves the screen on
     * the result.
     */
    fun saveAndExit(result: (Boolean) -> Unit) = save(result)

    fun setWristOn(isChecked: Boolean) {
        currentConfig.on = if (isChecked) 1 else 0
        configLiveData.postValue(currentConfig)
    }

    fun updateStartTime(hour: Int, minute: Int) {
        // Zero-padded, e.g. 7 and 5 give "07:05".
        currentConfig.startTime = String.format("%02d:%02d", hour, minute)
        configLiveData.postValue(currentConfig)
    }

    fun updateEndTime(hour: Int, minute: Int) {
        currentConfig.endTime = String.format("%02d:%02d", hour, minute)
        configLiveData.postValue(currentConfig)
    }
}
