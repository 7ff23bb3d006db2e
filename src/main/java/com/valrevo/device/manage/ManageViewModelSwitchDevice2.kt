package com.valrevo.device.manage

import util.AppLogger

// Error handler for switchDevice: logs the failure.
internal fun switchDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    AppLogger.logError(e)
}
