/*
 * Stores per-day device health records through database DAOs and asks a network service for an
 * A-GPS download link. Each save method switches to the IO dispatcher and looks up an existing row
 * by user, device and date. If a row is found, the method copies that row's id onto the incoming
 * bean and updates it; otherwise it inserts the bean as new. The DAOs and the service are built
 * lazily from the base model's database and service factories on first use. The blood-oxygen
 * overload that takes raw values appends one timestamped reading to a JSON list kept in the day's
 * row instead of replacing that row.
 */
package com.valrevo.device

import android.app.Application
import repository.DataRepository
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.state.bean.SpoDbItem
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import logging.Logger
import app.prompt.gson
import date.DateUtils

class DeviceDataModel @Inject constructor(app: Application, repository: DataRepository) : BaseModel(repository) {

    private val deviceService by lazy { createService(ApiService::class.java) }

    /**
     * Each DAO field resolves the default AppDatabase only on first access, so constructing the
     * model does not open the database through these fields.
     */
    private val stepsDao by lazy { getDefaultDatabase(AppDatabase::class.java).stepsDao }

    private val sleepDao by lazy { getDefaultDatabase(AppDatabase::class.java).sleepDao }

    private val heartDao by lazy { getDefaultDatabase(AppDatabase::class.java).heartrateDao }

    private val spoDao by lazy { getDefaultDatabase(AppDatabase::class.java).spoDao }

    private val stressDao by lazy { getDefaultDatabase(AppDatabase::class.java).stressDao }

    private val dortaNixDao by lazy { getDefaultDatabase(AppDatabase::class.java).dortaNixDao }

    /**
     * 获取A-GPS文件下载链接
     * @param deviceType String
     * @return BaseResponse<String>
     */
    suspend fun getAgpsFileDownloadUrl(deviceType: String) = withContext(Dispatchers.IO) {
        deviceService.downlGps(deviceType)
    }

    suspend fun saveHeartData(bean: DBHeartBean, save2cloud: Boolean) {
        withContext(Dispatchers.IO) {
            // The lookup key is user, device and calendar day, so a second save for the same day
            // overwrites that day's row instead of adding another one.
            val dbBean = heartDao.getTodayData(bean.userId, bean.deviceId, bean.year, bean.month, bean.day)
            if (dbBean != null) {
                // Copying the stored id onto the bean makes update target the existing row instead
                // of leaving the bean's own id.
                bean.id = dbBean.id
                heartDao.update(bean)
            } else {
                heartDao.insert(bean)
            }
        }
    }

    suspend fun saveStepsData(bean: DBStepsBean, save2cloud: Boolean) {
        withContext(Dispatchers.IO) {
            val dbBean = stepsDao.getData(bean.userId, bean.device_id, bean.year, bean.month, bean.day)
            if (dbBean != null) {
                bean.id = dbBean.id
                stepsDao.update(bean)
            } else {
                stepsDao.insert(bean)
            }
        }
    }

    suspend fun saveSpo2Data(userId: Long, deviceId: Long, newValue: Int) {
        withContext(Dispatchers.IO) {
            val currentTime = Date()
            // The date comes from the current clock, so each reading is filed under today's row
            // whenever this is called.
            val (year, month, day) = DateUtils.getYearMonthDay(currentTime)
            val dbBean = spoDao.getData(userId, deviceId, year, month, day)
            if (dbBean != null) {
                var snpItems: ArrayList<SpoDbItem>? = null
                // A null or empty records string skips parsing, and a parse failure is only
                // logged; either way the list starts empty below.
                if (null != dbBean.records && dbBean.records!!.isNotEmpty()) {
                    try {
                        snpItems = gson.fromJson(dbBean.records, SpoRecordTypeToken().type)
                    } catch (e: Exception) {
                        Logger.logError(e)
                    }
                }
                // When parsing failed, the previously stored readings are lost once the new
                // single-item list is written back.
                snpItems = snpItems ?: ArrayList()
                // The timestamp is in seconds: 12,345,678 ms becomes 12,345.
                val spoData = SpoDbItem(currentTime.time / 1000, newValue.toInt())
                snpItems.add(spoData)
                dbBean.records = gson.toJson(snpItems)
                dbBean.updateTag = 0
                spoDao.update(dbBean)
            } else {
                // Id 0 is passed for the new row, and the reading list holds only this one value.
                val newBean = DBSpoBean(0, userId, deviceId, year, month, day)
                val spoItems: ArrayList<SpoDbItem> = ArrayList()
                val spoData = SpoDbItem(currentTime.time / 1000, newValue.toInt())
                spoItems.add(spoData)
                newBean.records = gson.toJson(spoItems)
                newBean.updateTag = 0
                spoDao.insert(newBean)
            }
        }
    }


    suspend fun saveSleepData(bean: DBSleepBean, save2cloud: Boolean) {
        withContext(Dispatchers.IO) {
            val dbBean = sleepDao.getData(bean.userId, bean.device_id, bean.year, bean.month, bean.day)
            if (dbBean != null) {
                bean.id = dbBean.id
                sleepDao.update(bean)
            } else {
                sleepDao.insert(bean)
            }
        }
    }

    /**
     * 保存血氧数据
     * @param bean DBSpoBean
     * @param save2cloud Boolean
     */
    suspend fun saveSpo2Data(bean: DBSpoBean, save2cloud: Boolean) {
        withContext(Dispatchers.IO) {
            val dbBean = spoDao.getData(bean.userId, bean.device_id, bean.year, bean.month, bean.day)
            if (dbBean != null) {
                bean.id = dbBean.id
                spoDao.update(bean)
            } else {
                spoDao.insert(bean)
            }
        }

    }

    suspend fun saveDortaNixData(bean: DBDortaNixBean) = withContext(Dispatchers.IO) {
        // Unlike the other savers, the key includes hour, minute and second, so rows are matched
        // to the exact second.
        val dbBean = dortaNixDao.getData(bean.userId, bean.device_id, bean.year, bean.month, bean.day, bean.hour, bean.minute, bean.second)
        if (dbBean != null) {
            bean.id = dbBean.id
            // An avg_hr of exactly -1 keeps the stored heart values; for example, incoming -1 with
            // stored 72 and 110 leaves avg_hr 72 and max_hr 110. Other negative values are written
            // as given.
            if (bean.avg_hr == -1) {
                bean.avg_hr = dbBean.avg_hr
                bean.max_hr = dbBean.max_hr
            }
            dortaNixDao.update(bean)
        } else {
            // On insert, any negative avg_hr clears both avg_hr and max_hr to 0, so this path
            // never stores a negative average.
            if (bean.avg_hr < 0) {
                bean.avg_hr = 0
                bean.max_hr = 0
            }
            dortaNixDao.insert(bean)
        }
    }

    suspend fun saveStressData(bean: DBStressBean, save2cloud: Boolean) {
        withContext(Dispatchers.IO) {
            val dbBean = stressDao.getData(bean.userId, bean.device_id, bean.year, bean.month, bean.day)
            if (dbBean != null) {
                bean.id = dbBean.id
                stressDao.update(bean)
            } else {
                stressDao.insert(bean)
            }
        }
    }


}
