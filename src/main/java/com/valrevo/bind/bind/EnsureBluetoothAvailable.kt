/*
 * Suspends until Bluetooth is known to be usable. An adapter that is already enabled resumes true
 * at once. Otherwise the enable callback is registered and the adapter is asked to turn on.
 */
package com.valrevo.bind.bind

import android.bluetooth.BluetoothAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ensureBluetoothAvailable(
    bluetoothAdapter: BluetoothAdapter,
    viewModel: BindDeviceViewModel
): Boolean = suspendCancellableCoroutine { continuation ->
    if (!bluetoothAdapter.isEnabled) {
        // Resumed by the view model once the adapter reports its new state
        viewModel.setEnableCallback(
            EnableBluetoothCallback(
                continuation,
                viewModel
            )
        )
        // If the enable request is refused, this resumes false at once rather than waiting for the
        // callback.
        if (!bluetoothAdapter.enable()) {
            continuation.takeIf { it.isActive }?.resume(false)
        }
    } else {
        continuation.takeIf { it.isActive }?.resume(true)
    }
}
