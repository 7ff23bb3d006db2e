package com.valrevo.device.manage
import logging.Logger

// Error handler for switchDevice: logs the failure.
internal fun switchDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    Logger.logError(e)
}
