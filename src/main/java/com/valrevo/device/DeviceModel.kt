/*
 * Turns the callback-style DeviceManager calls into suspend functions and plain pass-throughs.
 * Each suspending method fetches the DeviceManager instance for app, hands it a callback and
 * suspends a cancellable coroutine until that callback resumes it with its first reply. Later
 * replies, or replies after the caller was cancelled, are only logged. openService and
 * unbindDevice first read the manager's current state and may return at once without waiting for
 * any callback.
 */
package com.valrevo.device

import android.app.Application
import network.api.ApiService
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import repository.DataRepository
import logging.Logger

/**
 * 设备业务相关逻辑
 */
class DeviceModel @Inject constructor(val app: Application, dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    /**
     * Created on first access through BaseModel's createService with the ApiService interface.
     */
    val service by lazy { createService(ApiService::class.java) }

    /**
     * 获取设备固件版本号
     */
    suspend fun getFirmwareVersion(): String = suspendCancellableCoroutine { cont ->
        DeviceManager.getInstance(app).getFirmwareVersion { version: String ->
            if (cont.isActive)
                // The isActive check matters because resuming a continuation a second time throws;
                // a repeated callback or one arriving after cancellation is logged instead.
                cont.resume(version)
            else Logger.d("getFirmwareVersion, 回复多次了")
        }
    }

    /**
     * 添加连接监听
     */
    fun addConnectionCallback(callback: (connect: Boolean) -> Unit) {
        // The callback is handed straight to the manager, which reports true or false for the
        // connection state.
        DeviceManager.getInstance(app).addConnectionCallback(callback)
    }

    /**
     * 开启服务 true 开启成功; false 开启失败
     */
    suspend fun openService(): Boolean {
        // 先判断上一次的服务状态
        if (DeviceManager.getInstance(app).isServiceOpen)
            // If the service is already open, true is returned without calling openService, so no
            // callback is awaited.
            return true
        return suspendCancellableCoroutine { cont ->
            DeviceManager.getInstance(app).openService { state: Int ->
                if (cont.isActive) {
                    // 0 失败, 2 成功, 其余状态忽略
                    when (state) {
                        // State 0 resumes with false.
                        0 -> {
                            cont.resume(false)
                        }

                        // State 2 resumes with true. Any other value, such as 1, leaves the
                        // coroutine suspended until a later 0 or 2 arrives or the caller cancels.
                        2 -> {
                            cont.resume(true)
                        }

                        else -> {}
                    }
                } else Logger.d("openService, 回复多次了")
            }
        }
    }

    /**
     * Read from the manager on every access, not cached here.
     */
    val isServiceOpen: Boolean
        get() = DeviceManager.getInstance(app).isServiceOpen

    /**
     * 相机开关
     */
    suspend fun setCameraOnOff(isOn: Boolean): Boolean = suspendCancellableCoroutine { cont ->
        DeviceManager.getInstance(app)
            .setCameraOnOff(isOn) { result: Boolean ->
                if (cont.isActive)
                    cont.resume(result)
                else Logger.d("setCameraOnOff, 回复多次了")
            }
    }

    /**
     * 获取电量
     */
    suspend fun getEnerge(): Int = suspendCancellableCoroutine { cont ->
        DeviceManager.getInstance(app).getEnergy { energy: Int ->
            if (cont.isActive)
                cont.resume(energy)
            else Logger.d("getEnerge, 回复多次了")
        }
    }

    /**
     * Same result as getEnerge, which it calls directly.
     */
    suspend fun getEnergy(): Int = getEnerge()

    /**
     * 遥控拍照开关: the watch's camera key follows the setting.
     */
    suspend fun setRemotePicture(enable: Boolean): Boolean = setCameraOnOff(enable)

    /**
     * 解绑设备
     */
    suspend fun unbindDevice(): Boolean {
        // When not connected, the manager is released and false is returned without sending an
        // unbind notice.
        if (DeviceManager.getInstance(app).isConnected().not()) {
            DeviceManager.getInstance(app).release()
            return false
        }
        // When connected, the result comes from the notifyUnbind callback.
        return suspendCancellableCoroutine { cont ->
            DeviceManager.getInstance(app).notifyUnbind { result: Boolean ->
                if (cont.isActive)
                    cont.resume(result)
                else Logger.d("unbindDevice, 回复多次了")
            }
        }
    }

    /**
     * 快捷消息同步回复
     */
    suspend fun syncQuickReply(data: List<QuickReply>): Boolean =
        suspendCancellableCoroutine { cont ->
            DeviceManager.getInstance(app)
                .syncQuickReply(data) { result: Boolean ->
                    if (cont.isActive)
                        cont.resume(result)
                    else Logger.d("syncQuickReply, 回复多次了")
                }
        }

    /**
     * 断开设备
     */
    fun disconnect() {
        // Not suspending: it returns as soon as the manager call returns, without awaiting any
        // reply.
        DeviceManager.getInstance(app).disconnect()
    }
}
