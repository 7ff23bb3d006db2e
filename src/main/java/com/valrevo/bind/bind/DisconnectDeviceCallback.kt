package com.valrevo.bind.bind

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DisconnectDeviceCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val model: BindDeviceViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // Clears the connect slot, which disconnect shares with connect, before resuming: the
        // resumed bind may at once put its own connect callback there.
        model.setConnectCallback(null)
        continuation.resume(result)
    }
}
