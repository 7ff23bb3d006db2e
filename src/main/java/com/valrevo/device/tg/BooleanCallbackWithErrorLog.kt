/*
 * Reduces a result-less SDK call to true on success, or logs the throwable and reports false on
 * failure.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import logging.Logger

class BooleanCallbackWithErrorLog(private val callback: ((Boolean) -> Unit)) : TGCallback<Void> {
    override fun onSuccess(a: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
        callback(false)
    }
}
