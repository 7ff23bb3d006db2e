package com.valrevo.device.manage

// Error handler for openDeviceService: reports failure to the callback.
internal fun notifyOpenDeviceServiceFailed(callback: (Boolean) -> Unit) {
    // The cause is dropped; the callback only ever receives false.
    callback(false)
}
