package com.valrevo.device.manage

import util.AppLogger

// Error handler for handleDevice: logs the failure.
internal fun handleDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    AppLogger.logError(e)
}
