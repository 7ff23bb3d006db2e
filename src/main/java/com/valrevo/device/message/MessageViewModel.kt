package com.valrevo.device.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.message.filter.MessageFilterManager
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import router.RouterHelper
import javax.inject.Inject
import logging.Logger

/**
 * 消息提醒: the apps whose notifications go to the watch. The list and its switches are kept by
 * [MessageFilterManager] (which the notification listener reads); every change is saved to the
 * device config and, when the user allows it, to the server.
 */
class MessageViewModel @Inject constructor(
    val app: Application,
    val model: MessageModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : DataViewModel(app, model) {

    private val filterManager: MessageFilterManager
        get() = MessageFilterManager.getInstance(app)

    fun getMessageList(): MutableLiveData<ArrayList<MessageItem>> = filterManager.getMessageLiveData()

    /**
     * Asks the server which apps the current watch can show; an app keeps its switch when it was
     * on before (locally or in the saved device config).
     */
    fun loadMessageList() {
        val deviceType = deviceStateModel.deviceType ?: return
        launch(block = {
            val apps = model.getMessageApps(deviceType).data ?: return@launch
            val enabledPackages = filterManager.getMessageLiveData().value.orEmpty()
                .filter { it.enable }.map { it.packageName }.toSet()
            val enabledIds = localConfigModel.deviceConfig.remindMessage.orEmpty().map { it.id }.toSet()
            apps.forEach { it.enable = it.packageName in enabledPackages || it.id in enabledIds }
            filterManager.saveMessages(apps)
        })
    }

    fun setItemEnable(enable: Boolean, packageName: String) {
        filterManager.setPackageEnabled(enable, packageName)
        saveEnabledApps()
    }

    /**
     * Switches every app on or off at once.
     */
    fun setNotificationEnable(enable: Boolean) {
        filterManager.setPackageEnabled(enable, null)
        saveEnabledApps()
    }

    /**
     * Opens the help page on keeping notifications flowing for the watch [deviceName].
     */
    fun syncDeviceName(deviceName: String) {
        val type = deviceName.ifEmpty { deviceStateModel.deviceType ?: "" }
        launch(true, block = {
            val url = model.getBackgroundProtect(type).data
            if (!url.isNullOrEmpty()) {
                RouterHelper.getInstance().build("/web/activity")
                    .withString("web_title", app.getString(R.string.message_solution_hints_part2))
                    .withString("web_url", url)
                    .navigation(app)
            }
        }, error = {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    private fun saveEnabledApps() {
        val ids = filterManager.getEnabledIds()
        launch(block = {
            localConfigModel.updateRemindMessage(ids)
            if (userModel.isSettingInfoAllowed()) {
                model.setServerApps(userModel.userId, deviceStateModel.deviceId, ids)
            }
        }, error = {
            Logger.error(it)
        })
    }
}
