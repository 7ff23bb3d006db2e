/*
 * Scales one device's 0–100 progress into overall progress across all devices: index 1 of 4 at 50
 * gives 37.
 */
package com.valrevo.main

import com.valrevo.database.entities.DBDeviceBean

class GuestSyncProgress(
  private val progressCallback: (Int) -> Unit,
  private val index: Int,
  private val devices: List<DBDeviceBean>,
) : (Int) -> Unit {
  override fun invoke(progress: Int) {
    progressCallback((index * 100 + progress) / devices.size)
  }
}
