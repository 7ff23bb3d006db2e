/*
 * Relays dial sync progress and outcome to every dial listener on the manager. Start, timeout and
 * completion each clear the manager's timeout and reset the big-data upload flag first. Start and
 * timeout report an error, and completion reports success.
 */
package com.valrevo.device.zh

import callback.SyncCallback
import logging.Logger
class DialSyncCallback(val manager: ZHDeviceManager) :
    SyncCallback {

    override fun onStart() {
        Logger.info("同步表盘 - onFail")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.dialListeners.forEach { it.onError(Exception()) }
    }

    override fun onProgress2(schedule: Int, total: Int) {
        // This is an integer percentage, so 3 of 12 gives 25 and 1 of 3 gives 33.
        manager.dialListeners.forEach { it.onProgress(schedule * 100 / total) }
        Logger.info("同步表盘 - ${schedule * 100 / total}")
    }

    override fun onComplete() {
        Logger.info("同步表盘 - onSuccess")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.dialListeners.forEach { it.onCompleted() }
    }

    override fun onTimeout() {
        Logger.info("同步表盘 - onTimeout")
        manager.clearTimeout()
        manager.setUploadingBigData(false)
        manager.dialListeners.forEach { it.onError(Exception()) }
    }
}
