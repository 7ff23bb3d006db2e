/*
 * Callback for message sync that only logs: an info line on success, the throwable on failure.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import logging.Logger

class MessageSyncLogCallback : TGCallback<Int> {
    override fun onSuccess(t: Int?) {
        Logger.info("消息同步成功")
    }

    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
    }
}
