/*
 * Logs the outcome of a call-status sync; on failure only a fixed message is logged, not the
 * throwable.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import logging.Logger

class TalkStatusSyncLogCallback : TGCallback<Void> {
    override fun onSuccess(t: Void?) {
        Logger.info("同步通话状态成功")
    }

    override fun onFailure(throwable: Throwable) {
        Logger.info("同步通话状态失败")
    }
}
