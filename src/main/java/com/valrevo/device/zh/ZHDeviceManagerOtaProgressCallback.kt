/*
 * Handles the device's status answer before an OTA upload, sending the firmware bytes only when
 * the status is 0. Any other status leads to a busy toast and an error for every OTA listener.
 */
package com.valrevo.device.zh

import callback.ProgressCallback
import com.renrolin.talbeto.R
import app.ui.ext.showToastRes
import logging.Logger

class ZHDeviceManagerOtaProgressCallback(val manager: ZHDeviceManager, val data: ByteArray) :
    ProgressCallback {

    override fun onStart() {
        Logger.info("OTA - 查询手表状态超时")
        manager.clearTimeout()
        manager.otaListeners.forEach { it.onError(Exception()) }
    }

    override fun onProgress(state: Int) {
        Logger.info("OTA - 查询手表状态:" + state)
        // The timeout is cleared for every status, before the branch runs.
        manager.clearTimeout()
        when (state) {
            0 -> {
                Logger.info("OTA - 开始 isUploadingBigData = ${manager.isUploadingBigData}")
                // The flag is set before runUpload. A repeated status 0 then returns here instead
                // of starting a second upload.
                if (manager.isUploadingBigData) {
                    return
                }

                manager.setUploadingBigData(true)

                manager.runUpload {
                    // A null service means nothing is sent, and the flag stays true.
                    manager.service?.o0ooOO0("ota", data, manager.getOtaMode())
                }
            }

            else -> {
                // The toast is posted through the manager's handler rather than shown directly.
                manager.handler.post { manager.context.showToastRes(R.string.device_is_busy_toast) }
                manager.otaListeners.forEach { it.onError(Exception()) }
            }
        }
    }
}
