/*
 * Logs a guest-sync failure, then runs the caller's error callback.
 */
package com.valrevo.main
import logging.Logger

private fun handleSyncGuestDataError(e: Throwable, error: () -> Unit) {
  Logger.logError(e)
  error()
}
