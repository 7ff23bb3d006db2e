/*
 * Passes a connect result to the waiting coroutine and frees the view model's connect callback
 * slot.
 */
package com.valrevo.bind.bind

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ConnectDeviceCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val model: BindDeviceViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // An inactive coroutine, such as a cancelled one, is not resumed, but the slot is still
        // cleared.
        continuation.takeIf { it.isActive }?.resume(result)
        model.setConnectCallback(null)
    }
}
