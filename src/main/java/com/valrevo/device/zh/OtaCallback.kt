/*
 * Relays OTA transfer progress and outcome to every OTA listener on the manager. Start, timeout
 * and completion clear the manager's timeout and reset the big-data upload flag before notifying.
 * Start and timeout report an error, and completion reports success.
 */
package com.valrevo.device.zh

import callback.SyncCallback
import logging.Logger
class OtaCallback(val manager: ZHDeviceManager) : SyncCallback {
    override fun onStart() {
        Logger.info("OTA - onFail")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.otaListeners.forEach { it.onError(Exception()) }
    }

    override fun onProgress2(schedule: Int, total: Int) {
        manager.otaListeners.forEach {
            // The integer percentage truncates, so 7 of 9 gives 77.
            it.onProgress(schedule * 100 / total)
        }
    }

    override fun onComplete() {
        Logger.info("OTA - onSuccess")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.otaListeners.forEach { it.onCompleted() }
    }

    override fun onTimeout() {
        Logger.info("OTA - onTimeout")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.otaListeners.forEach { it.onError(Exception()) }
    }
}
