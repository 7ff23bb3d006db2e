/*
 * Supplies the sport record list from two sources. The server side makes page and summary
 * requests, each run on the IO dispatcher with the shared baseParam plus user, device and paging
 * keys. The local side queries dortaNixDao. queryPage turns a page number counted from 1 into a
 * limit and offset. querySummary adds the phone's own records, stored with device 0, to the
 * current device's and sums them into the same shape the server returns.
 */
package com.valrevo.sport.list

import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.sport.bean.DortaNixRespData
import com.valrevo.sport.bean.SportSummaryRespData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository
import javax.inject.Inject

/**
 * 运动记录列表：服务器分页 (api/sport/findByPage) 和汇总 (api/sport/v2/getSportSummary)，
 * 或本地数据库中的记录（手表和手机的），新的在前。
 */
class DortaNixListModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy { createService(ApiService::class.java) }

    private val dortaNixDao by lazy { getDefaultDatabase(AppDatabase::class.java).dortaNixDao }

    suspend fun requestPage(userId: Long, deviceId: Long, pageNum: Int, pageSize: Int): BaseResponse<DortaNixRespData> =
        withContext(Dispatchers.IO) {
            // Keys given here override any key of the same name in baseParam.
            service.findByPage(baseParam + mapOf("userId" to userId, "deviceId" to deviceId, "pageNum" to pageNum, "pageSize" to pageSize))
        }

    suspend fun requestSummary(userId: Long, deviceId: Long): BaseResponse<SportSummaryRespData> =
        withContext(Dispatchers.IO) {
            service.getSportSummary(baseParam + mapOf("userId" to userId, "deviceId" to deviceId))
        }

    /** Page [pageNum] (from 1) of the local records. */
    suspend fun queryPage(userId: Long, deviceId: Long, pageNum: Int, pageSize: Int): List<DBDortaNixBean> =
        withContext(Dispatchers.IO) {
            // Page 3 with size 20 skips 40 rows and returns up to 20.
            dortaNixDao.getPageData(userId, deviceId, pageSize, (pageNum - 1) * pageSize)
        }

    /** Totals of the local records, as the server gives them. */
    suspend fun querySummary(userId: Long, deviceId: Long): SportSummaryRespData =
        withContext(Dispatchers.IO) {
            // 手机记录的运动 device_id 为 0
            val records = dortaNixDao.getData(userId, deviceId) + if (deviceId != 0L) dortaNixDao.getData(userId, 0L) else emptyList()
            // When deviceId is 0 the phone's records are read only once, so none is counted twice.
            SportSummaryRespData().apply {
                count = records.size
                distance = records.sumOf { it.distance }
                duration = records.sumOf { it.duration }
                // Each record's calories are summed as Double and the total is turned back into
                // Float.
                calories = records.sumOf { it.calories.toDouble() }.toFloat()
            }
        }
}
