package com.valrevo.device.manage
import logging.Logger

// Error handler for handleDevice: logs the failure.
internal fun handleDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    Logger.logError(e)
}
