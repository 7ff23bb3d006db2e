package com.valrevo.device.manage

import util.AppLogger

// Error handler for initDevice: logs the failure.
internal fun initDeviceError(e: Throwable) {
    // The error is swallowed here; callers never see it rethrown.
    AppLogger.logError(e)
}
