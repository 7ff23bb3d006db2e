package com.valrevo.device.manage
import logging.Logger

// Error handler for initDevice: logs the failure.
internal fun initDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    Logger.logError(e)
}
