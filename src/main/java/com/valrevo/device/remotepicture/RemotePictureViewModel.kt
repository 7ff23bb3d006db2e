/*
 * Holds the remote picture state for the screen, read from the local device config. setEnable may
 * first post to the server, then saves locally, updates the device model and syncs device state
 * when enabling. An error in any step shows a toast.
 */
package com.valrevo.device.remotepicture

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class RemotePictureViewModel @Inject constructor(
    val app: Application,
    val model: RemotePictureModel,
    private val userModel: UserModel,
    private val deviceModel: DeviceModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : DataViewModel(app, model) {
    val enableState = MediatorLiveData<Boolean>()

    /**
     * Follows the stored config, so every config change reaches enableState through the source
     * added in init.
     */
    private val remotePicture: LiveData<Int?> =
        localConfigModel.deviceConfigLiveData.map {
            it.remotePicture
        }

    init {
        enableState.addSource(remotePicture) {
            // Only a stored 1 counts as enabled, so null, 0 or 2 all turn the switch off.
            enableState.value = it?.let { v -> v == 1 } ?: false
        }
    }

    fun setEnable(enable: Boolean) {
        launch(true, block = {

            val userId = userModel.getUserId()
            val deviceId = deviceStateModel.getDeviceId()
            // Only logged-in users sync the setting to the server
            if (userModel.isLogin()) {
                // If this call throws, the steps below it are skipped, so a failed upload leaves
                // the local config and device unchanged.
                model.save2Server(userId, deviceId, enable)
            }
            localConfigModel.saveRemotePicture(enable)

            deviceModel.setRemotePicture(enable)
            if (enable) deviceStateModel.syncState()
        }, error = {
            if (it is ApiException) {
                // Uses the server's message and falls back to the generic network text when it is
                // null.
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
