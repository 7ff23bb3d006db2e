/*
 * Logs an error from a today-data request without rethrowing it.
 */
package com.valrevo.main
import logging.Logger

private fun handleRequestTodayDataError(e: Throwable) {
  Logger.logError(e)
}
