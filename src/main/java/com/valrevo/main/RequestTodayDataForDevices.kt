/*
 * Requests today's data for each device in turn, then posts state 5, also when the list is null.
 */
package com.valrevo.main

private suspend fun MainViewModel.requestTodayDataForDevices(deviceIds: List<Long>?) {
  if (deviceIds == null){
    postState(5)
    return
  }
  deviceIds.map { deviceId ->
    requestTodayData(deviceId)}
  postState(5)
}
