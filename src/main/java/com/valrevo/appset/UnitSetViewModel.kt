package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prompt.getDefaultCount
import app.prompt.getDefaultSize
import app.prompt.VISITOR_UNIT_KEY
import com.blankj.utilcode.util.SPUtils
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.renrolin.talbeto.R
import com.valrevo.device.LocalConfigModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject

/**
 * 单位设置：公制/英制（账号资料里的 unit，0 为公制）和天气温度单位（0 摄氏，1 华氏）。
 */
class UnitSetViewModel @Inject constructor(
    val app: Application,
    val userModel: UserModel,
    val localConfigModel: LocalConfigModel
) : BaseViewModel<UserModel>(app, userModel) {

    val unit = MutableLiveData<Int>()

    val weatherUnit = MutableLiveData<Int>()

    /**
     * Reads both units: the account's and the watch weather's.
     */
    fun loadUnitSet() {
        unit.value = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        weatherUnit.value = localConfigModel.getWeatherUnit() ?: getDefaultCount()
    }

    /**
     * Saves the length and weight unit to the account (visitors keep it on the phone only); with
     * [syncToDevice] the profile is sent to the watch afterwards.
     */
    fun setUnit(value: Int, syncToDevice: Boolean) {
        launch(true, {
            if (!userModel.isVisitor()) {
                userModel.setUnit(value)
            } else {
                SPUtils.getInstance().put(VISITOR_UNIT_KEY, value)
            }
            userModel.updateUnit(value)
            unit.value = value
            if (syncToDevice) {
                DeviceManager.getInstance(app).syncProfile { isSuccess ->
                    if (!isSuccess) {
                        app.showToastRes(R.string.toast_set_error)
                    }
                }
            }
        }, ::showError)
    }

    /**
     * Saves the temperature unit of the watch [deviceId]'s weather.
     */
    fun saveWeatherUnit(deviceId: Long, value: Int) {
        launch(true, {
            if (!userModel.isVisitor()) {
                userModel.setTempUnit(deviceId, value)
            }
            localConfigModel.updateWeatherUnit(value)
            weatherUnit.value = value
        }, ::showError)
    }

    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
