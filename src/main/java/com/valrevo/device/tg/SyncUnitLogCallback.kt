/*
 * Logs the outcome of a unit sync; nothing reaches callers, and failures log the throwable.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import logging.Logger

class SyncUnitLogCallback : TGCallback<Void> {
    override fun onSuccess(t: Void?) {
        Logger.info("同步单位成功")
    }

    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
    }
}
