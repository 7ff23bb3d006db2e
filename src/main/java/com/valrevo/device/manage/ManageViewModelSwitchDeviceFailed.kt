/*
 * Handles a failed device switch by logging the error, passing false to the callback, then
 * toasting the API message or a generic network-error text.
 */
package com.valrevo.device.manage

import android.app.Application
import com.valrevo.mvvm.base.http.ApiException
import com.renrolin.talbeto.R
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

internal fun ManageViewModel.switchDeviceFailed(callback: (Boolean) -> Unit, e: Throwable) {
    // 回调返回失败
    Logger.logError(e)
    callback(false)
    if (e is ApiException) {
        // A null ApiException message falls back to the network-error string.
        getApplication<Application>().showToast(e.message ?: getApplication<Application>().getString(R.string.toast_network_error))
    } else {
        getApplication<Application>().showToastRes(R.string.toast_network_error)
    }
}
