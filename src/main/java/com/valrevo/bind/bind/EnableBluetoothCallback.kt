/*
 * Delivers the outcome of enabling the adapter to the waiting coroutine, then clears the view
 * model's enable callback slot.
 */
package com.valrevo.bind.bind

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EnableBluetoothCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val model: BindDeviceViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // A cancelled coroutine is not resumed.
        if (!continuation.isCancelled) {
            continuation.resume(result)
        }
        model.setEnableCallback(null)
    }
}
