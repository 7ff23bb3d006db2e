package com.valrevo.main

import logging.AppLogger

/**
 * Only logs the error; callers are not told it failed.
 */
private fun handleRequestTodayDataError(e: Throwable) {
  AppLogger.logError(e)
}
