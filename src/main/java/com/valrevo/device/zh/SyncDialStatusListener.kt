package com.valrevo.device.zh

import callback.IoProgressCallback
import com.renrolin.talbeto.R
import java.io.File
import app.ui.ext.showToastRes
import logging.Logger

/**
 * Dial sync callback for a dial file
 *
 * Once the watch reports its status, the dial file is read and uploaded if the watch is free;
 * otherwise all sync listeners get an error
 */
internal class SyncDialStatusListener(
    private val manager: ZHDeviceManager,
    private val filePath: String,
) : IoProgressCallback {

    // 查询手表状态超时
    override fun onStart() {
        // Status query timed out, so every sync listener gets an error and nothing is uploaded.
        Logger.info("同步表盘 - 查询手表状态超时")
        manager.dialListeners.forEach { it.onError(Exception()) }
    }

    override fun onProgress(progress: Int) {
        Logger.info("同步表盘 - 查询手表状态:$progress")
        manager.resetSyncState()
        when (progress) {
            0 -> { //当前无任何任务
                Logger.info("同步表盘 - 开始 isUploadingBigData = ${manager.isBusy}")
                // An upload is already running, so this status is dropped without notifying any
                // listener.
                if (manager.isBusy) return
                manager.isBusy = true
                // The file is read on the calling thread; only the upload is handed to the worker.
                val bytes = try {
                    File(filePath).readBytes()
                } catch (e: Exception) {
                    manager.isBusy = false
                    manager.dialListeners.forEach { it.onError(e) }
                    return
                }
                manager.runOnWorker { manager.service?.o0ooOO0("watch", bytes, manager.transferCallback) }
            }
            1 -> { //设备忙
                manager.handler.post { showBusyToast(manager) }
                manager.dialListeners.forEach { it.onError(Exception()) }
            }
            else -> { //其他状态
                manager.dialListeners.forEach { it.onError(Exception()) }
            }
        }
    }

    private fun showBusyToast(manager: ZHDeviceManager) {
        manager.context.showToastRes(R.string.device_is_busy_toast)
    }

}
