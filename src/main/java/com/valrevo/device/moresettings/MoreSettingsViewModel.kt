/*
 * Backs a settings screen. It fetches help and guide text from the server, reads the watch's
 * activity-center style, and reads and saves the screen-on time. Server calls run through launch
 * with loading shown. On an ApiException they show the server message, or a network toast if that
 * message is null; other errors show only the generic toast. The activity-center query depends on
 * the device callback to clear the loading that checkDevice starts.
 */
package com.valrevo.device.moresettings

import android.app.Application
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.IData
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class MoreSettingsViewModel @Inject constructor(
    val app: Application,
    val model: MoreSettingsModel,
    val deviceStateModel: DeviceStateModel,
    private val deviceConfigModel: DeviceConfigModel,
    private val localConfigModel: LocalConfigModel,
    private val userModel: UserModel,
) : DataViewModel(app, model) {


    fun bindHelp(callback: (String) -> Unit) {
        launch(showLoading = true,
            block = {
                val response = model.bindHelp(deviceStateModel.getHelpKey()!!)
                response.data?.apply { callback(this) }
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                        // Only API failures call setStep(3, true); any other failure just shows a
                        // toast.
                        setStep(3, true)
                    }
                    else -> app.showToastRes(R.string.toast_network_error)
                }
            })
    }



    fun connectHelp(callback: (String) -> Unit) {
        launch(showLoading = true,
            block = {
                val response = model.connectHelp()
                response.data?.apply { callback(this) }
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                        setStep(3, true)
                    }
                    else -> app.showToastRes(R.string.toast_network_error)
                }
            })
    }

    fun getActivityCenterStyle(callback: (ActivityCenterStyleConfig?) -> Unit) {
        checkDevice()
        val deviceManager = DeviceManager.getInstance(app)
        // hideLoading runs before the callback and clears the loading set by checkDevice. Any
        // reply that is not an ActivityCenterStyleConfig reaches the callback as null.
        deviceManager.getData(IData.Cmd.AppCenterStyle) {
            hideLoading()
            callback(if (it is ActivityCenterStyleConfig) it else null)
        }
    }

    /**
     * Reads the locally cached device config, not the watch, so it may be null when nothing is
     * stored; getDisplayTime simply delegates here.
     */
    fun getDisplayTime2(): Int? = localConfigModel.getDeviceConfig().displayTime

    fun getDisplayTime(): Int? = getDisplayTime2()

    /**
     * Shows the loading state while the watch is asked; the answer hides it.
     */
    private fun checkDevice() = showLoading()

    fun usedGuide(callback: (String) -> Unit) {
        launch(showLoading = true,
            block = {
                val response = model.usedGuide()
                response.data?.apply { callback(this) }
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                        setStep(3, true)
                    }
                    else -> app.showToastRes(R.string.toast_network_error)
                }
            })
    }

    /**
     * Returns the file version, or an empty string when none is known.
     */
    fun getDeviceState(): String  = deviceStateModel.getFileVersion() ?: ""

    /**
     * Set screen timeout
     * @param seconds Screen timeout in seconds
     */
    fun setDisplayTime(seconds: Int) {
        // For example, setDisplayTime(15) builds a body with interval 15, saves 15 locally and
        // sends the same body to the device.
        launch(showLoading = true, block = {
            val body = DisplayTimeBody(
                userId = userModel.getUserId(),
                deviceId = deviceStateModel.getDeviceId()
            ).also {
                it.interval = seconds
            }
            if (userModel.isSettingInfoAllowed()) {
                // The server is called only when setting info is allowed. Because it runs first, a
                // server exception skips both the local save and the device update.
                model.setDisplayTime(body)
            }
            localConfigModel.updateDisplayTime(body.interval)
            //设置亮屏时间
            deviceConfigModel.setDisplayTime(body)
        }, error = {
            when (it) {
                is ApiException -> {
                    // Unlike the help and guide calls, an API failure here does not call setStep.
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                }
                else -> app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
