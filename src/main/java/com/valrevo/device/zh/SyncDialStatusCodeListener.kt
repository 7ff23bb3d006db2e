/*
 * Handles the watch's status reply before uploading dial bytes that are already in memory. Status
 * 0 starts sending them under the manager's busy flag. Any other status, or a timeout, sends an
 * error to every dial listener.
 */
package com.valrevo.device.zh

import callback.IoProgressCallback
import com.renrolin.talbeto.R
import app.ui.ext.showToastRes
import logging.Logger

/**
 * 表盘同步回调，用于已读取的表盘数据
 *
 * 收到手表状态后，如果手表空闲且当前没有大数据在上传，则发送表盘数据
 * 否则通知所有同步监听器出错
 */
internal class SyncDialStatusCodeListener(
    private val manager: ZHDeviceManager,
    private val sourceData: ByteArray,
) : IoProgressCallback {

    // 查询手表状态超时
    override fun onStart() {
        Logger.info("同步表盘 - 查询手表状态超时")
        manager.dialListeners.forEach { it.onError(Exception()) }
    }

    override fun onProgress(progress: Int) {
        Logger.info("同步表盘 - 查询手表状态:$progress")
        manager.resetSyncState()
        when (progress) {
            0 -> { //当前无任何任务（可以发送新的任务）
                Logger.info("同步表盘 - 开始 isUploadingBigData = ${manager.isBusy}")
                // A repeated status 0 while busy returns without starting or reporting anything.
                // The flag is set before the worker call, so repeats stay out.
                if (manager.isBusy) return
                manager.isBusy = true
                manager.runOnWorker { manager.service?.o0ooOO0("watch", sourceData, manager.transferCallback) }
            }
            1 -> { //设备忙
                // Status 1 also shows a busy toast, posted through the manager's handler.
                manager.handler.post { showBusyToast(manager) }
                manager.dialListeners.forEach { it.onError(Exception("status=$progress")) }
            }
            else -> { //其他状态
                manager.dialListeners.forEach { it.onError(Exception("status=$progress")) }
            }
        }
    }

    private fun showBusyToast(manager: ZHDeviceManager) {
        manager.context.showToastRes(R.string.device_is_busy_toast)
    }

}
