/*
 * Fetches the region host list from the API on the IO dispatcher. It also saves and restores that
 * list as JSON under one shared-preferences key. Saving and restoring both use the shared gson
 * instance with the same List<RegionHost> shape.
 */
package com.valrevo.regioncode.v2

import android.text.TextUtils
import network.api.ApiService
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DataRepository
import javax.inject.Inject
import logging.Logger
import app.prompt.gson

class RegionCodeModelV2 @Inject constructor(
  dataRepository: DataRepository
) : BaseModel(dataRepository) {

  val apiService by lazy { createService(ApiService::class.java) }

  // 获取区号
  suspend fun getRegionCode(): BaseResponse<List<RegionHost>> {
    // Moves the network call off the caller's thread and returns getArea's response unchanged.
    return withContext(Dispatchers.IO) {
      apiService.getArea()
    }
  }

  fun getCachedRegionList(): List<RegionHost>? {
    val jsonStr = SPUtils.getInstance().getString("region_host_list")
    // A missing or empty entry skips parsing and returns null.
    if (!TextUtils.isEmpty(jsonStr)) {
      try {
        return gson.fromJson(jsonStr, object : TypeToken<List<RegionHost>>() {}.type)
      } catch (e: Exception) {
        // Malformed JSON is logged and treated as no cache, so the method returns null.
        Logger.logError(e)
      }
    }
    return null
  }

  fun cacheRegionList(list: List<RegionHost>?) {
    // A null list leaves the old cache untouched, while an empty list overwrites it.
    list?.let {
      val json = gson.toJson(it)
      SPUtils.getInstance().put("region_host_list", json)
    }
  }


}
