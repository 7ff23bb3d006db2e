package com.valrevo.bind.bind

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DisconnectDeviceCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val model: BindDeviceViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        continuation.resume(result)
        // Clears the connect slot, which disconnect shares with connect.
        model.setConnectCallback(null)
    }
}
