package com.valrevo.device.manage

import util.AppLogger

// Error handler for restoreCacheDevice: logs the failure.
internal fun restoreCacheDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    AppLogger.logError(e)
}
