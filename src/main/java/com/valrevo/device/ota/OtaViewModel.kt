/*
 * Exposes the steps of a firmware update to the UI. It checks the server for an update against the
 * watch's firmware version, gates an update on connection and battery level, records a downloaded
 * file's version with the device manager, and reports OTA status flags. Progress, per-file counts
 * and the final result come from the device manager through a callback registered in onCreate and
 * removed in onDestroy, and each is posted to a LiveData field. reportOTAFlag sends the version
 * that checkUpdate stored in versionLiveData as the original version, so without a prior check it
 * sends "".
 */
package com.valrevo.device.ota

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.OtaFileInfo
import com.valrevo.device.bean.OtaInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import app.device2.FileInfo
import com.valrevo.device.ota.OtaProcessCallback
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

/**
 * Desc: Ota管理
 */
class OtaViewModel @Inject constructor(
    val app: Application,
    val model: OtaModel,
    val deviceModel: DeviceModel,
    private val stateModel: DeviceStateModel,
    private val deviceStateModel: DeviceStateModel
) : DataViewModel(app, model) {

    val versionLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<Int>()
    val resultLiveData = MutableLiveData<Boolean>()
    val fileInfoLiveData = MutableLiveData<OtaFileInfo>()

    /**
     * postValue is used so these updates can be delivered from any thread.
     */
    private val processListener = object : OtaProcessCallback {
        override fun onProgress(progress: Int) {
            progressLiveData.postValue(progress)
        }

        override fun onFileProgress(index: Int, total: Int) {
            fileInfoLiveData.postValue(OtaFileInfo(index, total))
        }

        // Every error posts false and drops the throwable, so observers only learn that the update
        // failed.
        override fun onError(e: Throwable) {
            resultLiveData.postValue(false)
        }

        override fun onCompleted() {
            resultLiveData.postValue(true)
        }
    }

    /**
     * The step is set to 0 before launching. A found response ends at step 1, while a missing
     * version or any error ends at step 3. The callback receives null on every failure path.
     */
    fun checkUpdate(callback: ((data: OtaInfo?) -> Unit)) {
        updateStep(0)
        launch(showLoading = false, block = {
            val deviceVersion = deviceModel.getFirmwareVersion()
            if (deviceVersion.isEmpty()) {
                // Without a firmware version (the watch is not connected: the device manager
                // answers "") no request is sent; the caller gets null, as on failure.
                callback.invoke(null)
                setStep(3, clear = true)
                return@launch
            }
            versionLiveData.postValue(deviceVersion)

            val productId = deviceStateModel.getProductId()!!
            val hwVersion = deviceStateModel.getHardwareVersion()
            val response = model.checkOTAUpdate(
                productId = productId,
                platformVersion = deviceVersion,
                hardwareVersion = hwVersion,
                isDiff = model.isDiffUpdate()
            )
            callback.invoke(response.data)
            deviceStateModel.setFileVersion(response.data?.fileVersion)
            setStep(1, clear = true)
        }, error = { ex ->
            if (ex is ApiException) {
                // Code 4900 only clears the stored file version, with no toast. Other API errors
                // toast the server message, or the generic network-error text when the message is
                // null.
                if (ex.errorCode == 4900) {
                    deviceStateModel.setFileVersion(null)
                } else {
                    val message = ex.message ?: app.getString(R.string.toast_network_error)
                    app.showToast(message)
                }
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            callback.invoke(null)
            setStep(3, clear = true)
        })
    }

    /**
     * The connection is checked before the battery is read. For example, energy 30 returns true,
     * 29 shows the low-battery toast and returns false, and a negative value such as -1 is treated
     * as a failed read.
     */
    fun checkConnectAndEnerge(callback: ((isSuccess: Boolean) -> Unit)) {
        launch(showLoading = true, block = {
            if (!stateModel.isConnected()) {
                app.showToastRes(R.string.user_toast_not_connected)
                callback.invoke(false)
                return@launch
            }
            val energy = deviceModel.getEnergy()
            if (energy >= 30) {
                callback.invoke(true)
            } else if (energy >= 0) {
                app.showToastRes(R.string.device_ota_energe_low_toast)
                callback.invoke(false)
            } else {
                app.showToastRes(R.string.device_get_energe_failure)
                callback.invoke(false)
            }
        }, error = {
            app.showToastRes(R.string.device_get_energe_failure)
            callback.invoke(false)
        })
    }

    // 从网络下载升级文件版本号与手表响应版本号不一致情况下，更新为网络版本
    fun updateFirmware(path: String, version: String) {
        // synced is true when the given version differs from what the watch reports. For example,
        // version "2.1" against a platform version of "2.0" gives synced = true.
        launch(block = {
            val info = FileInfo(path)
            info.extension = version
            val platformVersion = deviceModel.getFirmwareVersion()
            info.synced = version != platformVersion
            DeviceManager.getInstance(app).updateFileInfo(info)
        })
    }

    /**
     * 上报OTA标识
     * @param updatedVersion 升级版本号
     * @param flag OTA状态县标识
     */
    fun reportOTAFlag(updatedVersion: String, flag: Int) {
        // Only a successful response is logged. An unsuccessful response is dropped silently, and
        // exceptions go to the error log.
        launch(showLoading = false, block = {
            val productId = deviceStateModel.getProductId()!!
            val hwVersion = deviceStateModel.getHardwareVersion()
            val deviceVersion = versionLiveData.value ?: ""
            val response = model.reportOTAFlag(
                productId = productId,
                hwVersion = hwVersion,
                originalVersion = deviceVersion,
                updatedVersion = updatedVersion,
                type = flag
            )
            if (response.isSuccess) {
                Logger.info("上报OTA标识成功, flag=$flag")
            }
        }, error = {
            Logger.error(it)
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Each registration is paired with the removal in onDestroy, which unregisters before
        // calling super.
        DeviceManager.getInstance(app).addOnOtaProcessListener(processListener)
    }

    override fun onDestroy() {
        DeviceManager.getInstance(app).removeOnOtaProcessListener(processListener)
        super.onDestroy()
    }

    /**
     * Gives the same behaviour under a second name, and both names stay callable.
     */
    fun checkConnectAndEnergy(callback: ((isSuccess: Boolean) -> Unit)) = checkConnectAndEnerge(callback)

    /**
     * Forwards to setStep without passing clear, so the default value applies.
     */
    private fun updateStep(step: Int) = setStep(step)

}
