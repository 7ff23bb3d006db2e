/*
 * Fetches one page of device series from the backend off the main thread, passing paging arguments
 * to a lazily created API service.
 */
package com.valrevo.bind.search

import com.valrevo.bind.selectproduct.Series
import com.valrevo.http.Page
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

class SearchDeviceModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {


    /**
     * Built on first access, so constructing the model creates no service.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }


	/**
	 * 查询设备系列
	 */
	suspend fun getProductSeries(page: Int, pageSize: Int): BaseResponse<Page<Series>> = withContext(Dispatchers.IO) {
		val params = HashMap<String, Any>()
		params["page"] = page
		// The pageSize argument is sent under the key "size".
		params["size"] = pageSize
		service.getV2AppDevice(params)
	}
}
