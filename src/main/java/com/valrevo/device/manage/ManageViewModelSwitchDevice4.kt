package com.valrevo.device.manage

import util.AppLogger
import ext.showToast
import com.valrevo.mvvm.base.http.ApiException
import com.renrolin.talbeto.R

internal fun ManageViewModel.switchDeviceFailed(callback: (Boolean) -> Unit, e: Throwable) {
    // 回调返回失败
    AppLogger.logError(e)
    callback(false)
    if (e is ApiException) {
        // An ApiException shows its own message, or the network-error text if null.
        application.showToast(e.message ?: application.getString(R.string.toast_network_error))
    } else {
        // Other failures always show the network-error text.
        application.showToast(R.string.toast_network_error)
    }
}
