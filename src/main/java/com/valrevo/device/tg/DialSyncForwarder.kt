/*
 * Relays each dial-sync event from the SDK (completion, error, progress) to every listener the
 * manager returns, logging errors first; the listener list is fetched again for each event.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGDialManager
import logging.Logger

// 将表盘同步回调转发给所有监听者
class DialSyncForwarder(private val manager: TGDeviceManager) : TGDialManager.OnSyncDialListener {
    override fun onCompleted() {
        manager.getDialListeners().forEach { it.onCompleted() }
    }

    override fun onError(throwable: Throwable) {
        Logger.error(throwable)
        manager.getDialListeners().forEach { it.onError(throwable) }
    }

    override fun onProgress(i: Int) {
        manager.getDialListeners().forEach { it.onProgress(i) }
    }
}
