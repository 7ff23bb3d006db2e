/*
 * Builds request parameter maps and calls the remote API for either a flat, paged product list or
 * a paged list of series. Each call switches to the IO dispatcher, so callers can invoke these
 * suspend functions from the main thread.
 */
package com.valrevo.bind.selectproduct

import network.api.ApiService
import com.valrevo.http.Page
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    /**
     * The service is created on first use, not when the model is constructed.
     */
    private val service: ApiService by lazy {
        createService(ApiService::class.java)
    }

    suspend fun getProducts(
        typeId: Int,
        page: Int,
        pageSize: Int
    ): BaseResponse<Page<Product>> = withContext(Dispatchers.IO) {
        // The keys "typeId", "page" and "size" are the query names the endpoint receives; the
        // pageSize argument is sent under "size".
        val map: MutableMap<String, Any> = hashMapOf()
        map["typeId"] = typeId
        map["page"] = page
        map["size"] = pageSize
        service.getAppDevice(map)
    }

    /**
     * 查询设备系列（每个系列带其产品列表）
     */
    suspend fun getSeries(
        page: Int,
        pageSize: Int
    ): BaseResponse<Page<Series>> = withContext(Dispatchers.IO) {
        // Same paging keys as getProducts but without typeId, sent to the second endpoint.
        val map: MutableMap<String, Any> = hashMapOf()
        map["page"] = page
        map["size"] = pageSize
        service.getV2AppDevice(map)
    }
}
