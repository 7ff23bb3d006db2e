package com.valrevo.device

import app.device2.ResultCallback
import com.valrevo.device.bean.ZalteNixConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.Logger

/**
 * Resumes the pending getZalteNix call with the device's data; extra replies are only logged.
 */
class ZalteNixCallback(private val continuation: CancellableContinuation<ZalteNixConfig>) : ResultCallback<ZalteNixConfig> {
    override fun onSuccess(data: ZalteNixConfig) {
        if (continuation.isActive) {
            continuation.resume(data)
        } else {
            Logger.info("getZalteNix, 回复多次了")
        }
    }

    /**
     * Logs the error and resumes the continuation with it if still active.
     */
    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
        if (continuation.isActive) {
            continuation.resumeWithException(throwable)
        }
    }
}
