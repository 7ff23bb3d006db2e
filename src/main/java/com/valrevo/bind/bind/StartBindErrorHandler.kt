/*
 * Logs a bind failure, reports the view model's bindErrorCode with type 3 unless the bind was
 * cancelled, and then passes to the view model's failure handling.
 */
package com.valrevo.bind.bind
import logging.Logger

fun handleStartBindError(
    viewModel: BindDeviceViewModel,
    error: Throwable,
    callback: (resId: Int, type: Int) -> Unit
) {
    Logger.error(error);
    // A cancelled bind is not reported through the callback
    val isCancelException = error.cause is BindDeviceViewModel.CancelBindException;
    if (!isCancelException) {
        val resId = viewModel.bindErrorCode
        callback(resId, 3)
    }

    viewModel.handleBindFailure(isCancelException, callback)
}
