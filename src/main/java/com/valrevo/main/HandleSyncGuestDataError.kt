package com.valrevo.main

import logging.AppLogger

/**
 * Logs first, then runs the callback, which does not receive the exception.
 */
private fun handleSyncGuestDataError(e: Throwable, error: () -> Unit) {
  AppLogger.logException(e)
  error()
}
