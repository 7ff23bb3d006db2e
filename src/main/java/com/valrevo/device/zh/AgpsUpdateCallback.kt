/*
 * Receives the progress and end events of an AGPS update. Completion, the start-as-failure event
 * and timeout all end the update the same way: reset the manager's sync state, clear its busy
 * flag, then call onAgpsFinished.
 */
package com.valrevo.device.zh

import callback.SyncCallback
import logging.Logger

internal class AgpsUpdateCallback(private val manager: ZHDeviceManager) : SyncCallback {

    override fun onProgress2(progress: Int, max: Int) {
        // Logs the percentage with integer division; for example, progress 30 of max 60 logs 50.
        Logger.info("progress=%s", progress * 100 / max)
    }

    override fun onComplete() {
        Logger.info("更新AGPS - onSuccess")
        manager.resetSyncState()
        manager.isBusy = false
        manager.onAgpsFinished()
    }

    // 更新失败
    override fun onStart() {
        Logger.info("更新AGPS - onFail")
        manager.resetSyncState()
        manager.isBusy = false
        manager.onAgpsFinished()
    }

    override fun onTimeout() {
        Logger.info("更新AGPS - onTimeout")
        manager.resetSyncState()
        manager.isBusy = false
        manager.onAgpsFinished()
    }

}
