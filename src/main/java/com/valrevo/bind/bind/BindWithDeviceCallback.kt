/*
 * Resumes a suspended bind coroutine with the boolean result it receives, then empties the view
 * model's bind callback slot.
 */
package com.valrevo.bind.bind

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BindWithDeviceCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val model: BindDeviceViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        continuation.resume(result)
        model.setBindCallback(null)
    }
}
