/*
 * Backs a dial detail screen: it checks connection and battery before a dial is sent, records dial
 * downloads and deletions through DialDetailModel and UserModel, and passes dial files, raw data,
 * configs and backgrounds to DeviceManager. Model work runs inside launch blocks whose error
 * handlers log or toast and pass false to the caller's callback, while device work reports back
 * through DeviceManager callbacks. Sync progress reaches the UI through dialProgress and
 * completed, which are fed by a listener that onCreate registers and onDestroy removes, so they
 * only update between those two calls.
 */
package com.valrevo.device.dial.detail

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.device2.ProgressCallback
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger
import com.valrevo.device.dial.isConnected
import com.valrevo.device.dial.getUserId
import com.valrevo.device.dial.getDeviceName

class DialDetailViewModel @Inject constructor(
    app: Application,
    model: DialDetailModel,
    val deviceModel: DeviceModel,
    private val stateModel: DeviceStateModel,
    private val userModel: UserModel,
) : BaseViewModel<DialDetailModel>(app, model) {

    val app: Application = app
    val model: DialDetailModel = model

    /**
     * Latest progress value posted by syncListener during a dial sync.
     */
    val dialProgress = MutableLiveData<Int>()
    /**
     * True when a sync finishes and false when it fails; a single LiveData carries both outcomes.
     */
    val completed = MutableLiveData<Boolean>()

    /** 检查连接、电量 */
    fun checkConnectAndEnerge(callback: (Boolean) -> Unit) {
        // The connection is checked before the battery, so a disconnected device gets the
        // not-connected toast and the battery is never read.
        launch(
            showLoading = true,
            block = {
                if (!stateModel.isConnected()) {
                    app.showToastRes(R.string.user_toast_not_connected)
                    callback.invoke(false)
                    return@launch
                }
                val energe: Int = deviceModel.getEnerge()
                if (energe > 20) {
                    callback.invoke(true)
                } else if (energe >= 0) {
                    app.showToastRes(R.string.device_dial_energe_low_toast)
                    callback.invoke(false)
                } else {
                    app.showToastRes(R.string.device_get_energe_failure)
                    callback.invoke(false)
                }
            },
            error = {
                app.showToastRes(R.string.device_get_energe_failure)
                Logger.logError(it)
                callback.invoke(false)
            })
    }

    /** The spelling the dial editors call [checkConnectAndEnerge] by. */
    fun checkConnectAndEnergy(callback: (Boolean) -> Unit) = checkConnectAndEnerge(callback)

    /** 同步设备 */
    fun applyDial(dialId: Int, callback: (Boolean) -> Unit) {
        setStep(0)
        DeviceManager.getInstance(app).applyDial(dialId) {
            hideLoading()
            // A result code of 0 means success; any other code reports false.
            callback(it == 0)
        }
    }

    /** 删除远程表盘 */
    fun deleteDial(dialId: Int, callback: (Boolean) -> Unit) {
        // The stored record is deleted before the device is told, so if the model call throws, the
        // device is left unchanged and the error branch reports false.
        launch(
            showLoading = false,
            block = {
                setStep(0)
                model.deleteDialRecord(userModel.getUserId(), stateModel.getDeviceName()!!, dialId, userModel.isExperiencePlanAllowed())
                userModel.notifyRefresh()
                // 同步到设备
                DeviceManager.getInstance(app).deleteDial(dialId) {
                    // The device callback takes no result, so true is reported once it runs,
                    // whatever the device did.
                    hideLoading()
                    callback(true)
                }
            },
            error = {
                hideLoading()
                if (it is ApiException) {
                    // An ApiException shows its own message, or the network-error text when that
                    // message is null; any other error shows only the generic network-error text.
                    app.showToast(it.message ?: app.getString(
                            R.string.toast_network_error
                        ))
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
                callback(false)
            })
    }

    fun uploadDialFile(dialId: Int, filePath: String) {
        DeviceManager.getInstance(app).syncDialFile(dialId, filePath)
    }

    /**
     * 检查表盘下载状态
     */
    fun isDialDownloaded(dialId: Int, callback: (Boolean) -> Unit) {
        launch(showLoading = false) {
            val dial =
                model.findDownloadedDial(userModel.getUserId(), stateModel.getDeviceName()!!, dialId)
            callback.invoke(dial != null)
        }
    }

    /**
     * 汇报下载状态
     */
    fun reportDownloadStatus(dial: Dial, callback: (Boolean) -> Unit) {
        // The dial is always saved for this user and device, but marked as downloaded for the user
        // only when the experience plan is allowed; any throw is logged and reported as false.
        launch(
            showLoading = true,
            block = {
                userModel.notifyRefresh()
                // 记录下载表盘
                model.saveDial(userModel.getUserId(), stateModel.getDeviceName()!!, dial)
                if (userModel.isExperiencePlanAllowed()) {
                    // 记录该用户已下载的表盘
                    model.markDialDownloaded(userModel.getUserId(), dial.id)
                }
                callback.invoke(true)
            },
            error = {
                Logger.logError(it)
                callback.invoke(false)
            })
    }

    /**
     * Using postValue rather than setValue lets these callbacks come in on any thread.
     */
    private val syncListener = object : ProgressCallback {
        override fun onProgress(progress: Int) {
            dialProgress.postValue(progress)
        }

        override fun onCompleted() {
            completed.postValue(true)
        }

        override fun onError(tr: Throwable) {
            // The throwable is dropped; observers only see false.
            completed.postValue(false)
        }

    }

    fun writeDialData(dialId: Int, sourceData: ByteArray) {
        DeviceManager.getInstance(app).writeDialData(dialId, sourceData)
    }

    fun applyDialConfig(config: DialConfig) {
        DeviceManager.getInstance(app).syncDial(config)
    }

    /**
     * 上传背景图
     */
    fun uploadBackground(filePath: String, bgBitmap: Bitmap) {
        DeviceManager.getInstance(app).syncCustomDial(filePath, bgBitmap)
    }

    override fun onCreate() {
        super.onCreate()
        // Registering here pairs with the removal in onDestroy, so the listener does not outlive
        // this view model.
        DeviceManager.getInstance(app).addOnSyncDialProcessListener(syncListener)
    }

    override fun onDestroy() {
        // The listener is removed before the super call, so no progress is posted while teardown
        // runs.
        DeviceManager.getInstance(app).removeOnSyncDialProcessListener(syncListener)
        super.onDestroy()
    }
}
