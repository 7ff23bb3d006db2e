/*
 * Turns callback-based device setting calls into suspend functions that return whether the device
 * accepted each change. Each setter gets the device manager for the application and passes it the
 * config and a callback. It then suspends until that callback fires, and shows the shared failure
 * toast when the result is false. A guard on continuation.isActive lets only the first reply
 * resume the caller, and any later reply is only logged. The getter uses ZalteNixCallback for the
 * same pattern, while setDisplayTime sends its value without waiting for a result.
 */
package com.valrevo.device

import android.app.Application
import repository.DataRepository
import com.renrolin.talbeto.R
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import network.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton
import app.ui.ext.showToastRes
import logging.Logger

/**
 * Scoped as one shared instance, so it holds no per-screen state: only the Application and the
 * lazily built service.
 */
@Singleton
class DeviceConfigModel @Inject constructor(
    val app: Application,
    dataRepository: DataRepository
) : BaseModel(dataRepository) {

    /**
     * Built by BaseModel's createService on first access, not when the model is constructed.
     */
    val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Returns true only when the device callback reports success, and the caller stays suspended
     * until that callback fires.
     */
    suspend fun setNotDisturb(config: NotDisturbConfig): Boolean = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).setNotDisturbMode(config) { isSuccess ->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            // Resuming an already-resumed continuation throws IllegalStateException, so a
            // duplicate reply from the device is logged instead.
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("setNotDisturbMode, 回复多次了")
            }
        }
    }

    /**
     * Alias of setNotDisturb with identical behavior, including the failure toast.
     */
    suspend fun setNotDisturbMode(config: NotDisturbConfig): Boolean = setNotDisturb(config)

    suspend fun setActivityReminder(sedentary: RemindSedentary): Boolean = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).setActivityReminder(sedentary) { isSuccess ->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("setSedentary, 回复多次了")
            }
        }
    }

    /**
     * Suspends until ZalteNixCallback resumes it with the device's data, or with its error.
     */
    suspend fun getZalteNix(): ZalteNixConfig = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).getZalteNix(ZalteNixCallback(continuation))
    }

    fun setDisplayTime(config: DisplayTimeBody) {
        // No result is awaited and the empty callback drops the reply, so a failure here shows no
        // toast; a null interval is sent as 5.
        DeviceManager.getInstance(app).setDisplayTime(config.interval?:5) {
        }
    }

    suspend fun setHeartRateMonitoringMode(config: HeartRateMonitorConfig): Boolean = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).setHeartRateMonitoringMode(config) { isSuccess ->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("setHeartRateMonitoringMode, 回复多次了")
            }
        }
    }

    suspend fun setZalteNix(config: ZalteNixConfig): Boolean = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).setZalteNix(config) { isSuccess ->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("setZalteNix, 回复多次了")
            }
        }
    }

    /**
     * Packs the four targets into a fresh TargetConfig. For example, setTarget(8000, 300, 12, 30)
     * sends step 8000, calorie 300, standing_times 12 and activity_duration 30.
     */
    suspend fun setTarget(step: Int, calorie: Int, standingTimes: Int, activityDuration: Int): Boolean  = suspendCancellableCoroutine { continuation ->
        val config = TargetConfig()
        config.step = step
        config.calorie = calorie
        config.standing_times = standingTimes
        config.activity_duration = activityDuration
        DeviceManager.getInstance(app).setTarget(config) { isSuccess ->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("setTarget, 回复多次了")
            }
        }
    }

    /**
     * Same pattern as the other setters: a false result is toasted here before it is returned to
     * the caller.
     */
    suspend fun setWaterReminder(drinking: RemindDrinking): Boolean = suspendCancellableCoroutine { continuation ->
        DeviceManager.getInstance(app).setWaterReminder(drinking) { isSuccess->
            if (!isSuccess) {
                app.showToastRes(R.string.device_set_failure_toast)
            }
            if (continuation.isActive) {
                continuation.resume(isSuccess)
            } else {
                Logger.info("remindDrinking, 回复多次了")
            }
        }
    }
}
