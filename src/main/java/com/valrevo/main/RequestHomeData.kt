/*
 * Builds a query map from the user, the device and today's date, then fetches home-page data from
 * the service.
 */
package com.valrevo.main

import com.valrevo.main.bean.HomeRespData
import com.valrevo.mvvm.base.bean.BaseResponse
import date.DateUtils

/**
 * 获取主页数据
 */
suspend fun MainModel.requestHomeData(
  userId: Long,
  deviceId: Long
): BaseResponse<HomeRespData> {
  val map = mutableMapOf<String, Any>()
  map["userId"] = userId
  map["deviceId"] = deviceId
  map["date"] = DateUtils.currentDate()
  return serviceOf().getHomeData(map)
}
