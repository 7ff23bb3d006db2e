package com.valrevo.device.manage
import logging.Logger

// Error handler for restoreCacheDevice: logs the failure.
internal fun restoreCacheDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    Logger.logError(e)
}
