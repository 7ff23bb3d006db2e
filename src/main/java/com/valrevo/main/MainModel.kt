/*
 * Acts as the data layer for the main screen. It reads and writes per-day health rows (steps,
 * sleep, heart rate, blood oxygen, stress and DortaNix records) in the local AppDatabase, turns
 * stored rows into request bodies, and posts them through ApiService. An upload runs in four
 * steps: a getUpload… reader fetches rows for a user and device, a to…BodyList converter parses
 * each row's JSON with gson and drops rows that yield no entries, an upload… call posts the
 * bodies, and an update… call writes the row list back. The saveDb… methods upsert one row by
 * looking up an existing row with the same keys and reusing its id. The suspend methods run their
 * DAO and network work on Dispatchers.IO, while the week and today getters and the converters run
 * on the caller's thread.
 */
package com.valrevo.main

import android.text.TextUtils
import network.api.ApiService
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DeviceDao
import com.valrevo.database.dao.DialDao
import com.valrevo.database.dao.HeartrateDao
import com.valrevo.database.dao.SleepDao
import com.valrevo.database.dao.SpoDao
import com.valrevo.database.dao.DortaNixDao
import com.valrevo.database.dao.StepsDao
import com.valrevo.database.dao.StressDao
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.main.bean.AppNewVersion
import com.valrevo.main.bean.HeartRateBody
import com.valrevo.main.bean.HomeRespData
import com.valrevo.main.bean.SaveStressRequest
import com.valrevo.main.bean.SleepBody
import com.valrevo.main.bean.SpoBody
import com.valrevo.main.bean.DortaNixBody
import com.valrevo.main.bean.StepsBody
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.StepsRecord
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DataRepository
import app.user.session.UserSession
import logging.Logger
import app.prompt.gson
import date.DateUtils

/**
 * Receives its DataRepository by injection and hands it to BaseModel.
 */
class MainModel @Inject constructor(val dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Created on first access and then shared by every network call in this class, so building the
     * service costs nothing until a request is made.
     */
    val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Each DAO below is resolved lazily, so getDefaultDatabase is called the first time that DAO
     * is used, not when the model is constructed.
     */
    private val stepsDao: StepsDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).stepsDao
    }
    private val dortaNixDao: DortaNixDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).dortaNixDao
    }

    private val sleepDao: SleepDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).sleepDao
    }
    private val heartrateDao: HeartrateDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).heartrateDao
    }
    private val spoDao: SpoDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).spoDao
    }

    private val stressDao: StressDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).stressDao
    }

    private val deviceDao: DeviceDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).deviceDao
    }
    private val dialDao: DialDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).dialDao
    }

    /**
     * Passes the same (localId, userId, deviceId) triple to the device table and then to the six
     * data tables, one call after another. If a call throws, the tables before it keep their
     * change and the later ones are left untouched.
     */
    suspend fun updateDeviceId(
        localId: Long,
        userId: Long,
        deviceId: Long
    ) = withContext(Dispatchers.IO) {
        deviceDao.updateDeviceId(localId, userId, deviceId)
        heartrateDao.updateDeviceId(localId, userId, deviceId)
        sleepDao.updateDeviceId(localId, userId, deviceId)
        spoDao.updateDeviceId(localId, userId, deviceId)
        dortaNixDao.updateDeviceId(localId, userId, deviceId)
        stepsDao.updateDeviceId(localId, userId, deviceId)
        stressDao.updateDeviceId(localId, userId, deviceId)
    }

    /**
     * Turns stored sleep rows into upload bodies. Rows whose records JSON is null or empty are
     * skipped before parsing. It sets no start; the uploads use the fuller extension of this name
     * (BuildSleepBodyList.kt), which does.
     */
    suspend fun buildSleepBodyList(sleepList: List<DBSleepBean>) = withContext(Dispatchers.IO) {
        val dataList = mutableListOf<SleepBody>()
        for (sleepData in sleepList) {
            if (TextUtils.isEmpty(sleepData.records)) continue
            val sleepBody = SleepBody().apply {
                // Date and end time go through the Meta constructor; the other summary fields are
                // copied one by one from the stored row.
                meta = SleepBody.Meta(sleepData.year, sleepData.month, sleepData.day, sleepData.end_time_hour, sleepData.end_time_minute).apply {
                    device_id = sleepData.device_id
                    total_minute = sleepData.total_minute
                    light_sleep_minute = sleepData.light_sleep_minute
                    deep_sleep_minute = sleepData.deep_sleep_minute
                    eye_move_sleep_minute = sleepData.eye_move_sleep_minute
                    sleep_score = sleepData.sleep_score
                    sleep_item_count = sleepData.sleep_item_count
                }
            }
            try {
                // The anonymous TypeToken subclass keeps the full generic type List<SleepRecord?>
                // at runtime, so gson builds a typed list rather than raw maps.
                val sleepType = object : TypeToken<List<SleepRecord?>?>() {}
                sleepBody.records = gson.fromJson(sleepData.records, sleepType.type)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            // Keeps a body only when parsing produced at least one element. JSON text of "[]" or
            // "null" yields no body, but a list holding only null elements still counts as
            // non-empty and is kept.
            if (!sleepBody.records.isNullOrEmpty()) {
                dataList.add(sleepBody)
            }
        }
        dataList
    }

    /** The device rows, for the sleep upload's capability (buildSleepBodyList). */
    fun deviceDaoOf(): DeviceDao = deviceDao

    suspend fun getGuestDevices(): List<DBDeviceBean> = withContext(Dispatchers.IO) {
        deviceDao.getAllGuestDevices()
    }

    /**
     * Recomputed on every access and queried on the calling thread. It reads the current user and
     * device from UserSession each time and passes Calendar.SUNDAY to DateUtils for both bounds. A
     * null result from the DAO becomes an empty list.
     */
    val weekHeartRates: List<DBHeartBean>
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val weekStart = DateUtils.formatDate(calendar.time, Calendar.SUNDAY)
            val weekEnd = DateUtils.formatDateDay(calendar.time, Calendar.SUNDAY)
            val weeklyData = heartrateDao.getDataByWeek(
                UserSession.getUserId(),
                UserSession.getDeviceId(),
                weekStart,
                weekEnd
            )
            return weeklyData ?: emptyList()
        }

    /**
     * Uses the same week bounds and session lookup as weekHeartRates, applied to sleep rows.
     */
    val weekSleepData: List<DBSleepBean>
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val weekStart = DateUtils.formatDate(calendar.time, Calendar.SUNDAY)
            val weekEnd = DateUtils.formatDateDay(calendar.time, Calendar.SUNDAY)
            val weeklyData = sleepDao.getDataByWeek(
                UserSession.getUserId(),
                UserSession.getDeviceId(),
                weekStart,
                weekEnd
            )
            return weeklyData ?: emptyList()
        }

    val googleFitSteps: List<DBStepsBean>
        get() {
            val c = Calendar.getInstance()
            c.time = Date()
            val year = c[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month the rows are keyed
            // by. For example, 5 March becomes (year, 3, 5).
            val month = c[Calendar.MONTH] + 1
            val day = c[Calendar.DAY_OF_MONTH]
            return stepsDao.getStepsByDayForGooglefit(
                UserSession.getUserId(),
                UserSession.getDeviceId(),
                year,
                month,
                day
            )
        }

    /**
     * Uses the same today keys as googleFitSteps and returns whatever count the DAO computes for
     * the session's user and device, on the caller's thread.
     */
    fun getTodayStepCount(): Int {
        val c = Calendar.getInstance()
        c.time = Date()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        return stepsDao.getCountStepsByDay(
            UserSession.getUserId(),
            UserSession.getDeviceId(),
            year,
            month,
            day
        )
    }

    /**
     * Unlike the sleep, stress and oxygen converters, this one has no empty-records check before
     * parsing. A null records string makes gson return null, so such a row is dropped by the
     * non-empty check at the end instead.
     */
    fun toHeartRateBodyList(dbHeartBeans: List<DBHeartBean>): List<HeartRateBody> {
        val dataList = mutableListOf<HeartRateBody>()
        for (dbHeartBean in dbHeartBeans) {
            val heartRateBody = HeartRateBody()
            val meta = HeartRateBody.Meta().apply {
                device_id = dbHeartBean.deviceId
                user_id = dbHeartBean.userId
                year = dbHeartBean.year
                month = dbHeartBean.month
                day = dbHeartBean.day
                minute_offset = dbHeartBean.minute_offset
                silent_heart_rate = dbHeartBean.silent_heart_rate
                limit_minutes = dbHeartBean.limit_minutes
                anaerobic_minutes = dbHeartBean.anaerobic_minutes
                aerobic_minutes = dbHeartBean.aerobic_minutes
                burn_fat_minutes = dbHeartBean.burn_fat_minutes
                warm_up_minutes = dbHeartBean.warm_up_minutes

                // The zone thresholds travel with the zone minutes, so the server receives the
                // limits the minutes were counted against.
                limit_threshold = dbHeartBean.limit_threshold
                anaerobic_threshold = dbHeartBean.anaerobic_threshold
                aerobic_threshold = dbHeartBean.aerobic_threshold
                burn_fat_threshold = dbHeartBean.burn_fat_threshold
                warm_up_threshold = dbHeartBean.warm_up_threshold
            }
            heartRateBody.meta = meta
            try {
                val type = object : TypeToken<List<HeartRateDbItem?>?>() {}
                heartRateBody.records =
                    gson.fromJson(dbHeartBean.records, type.type)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            if (!heartRateBody.records.isNullOrEmpty()) {
                dataList.add(heartRateBody)
            }
        }
        return dataList
    }

    fun toSaveStressRequestList(dbStressBeanList: List<DBStressBean>): List<SaveStressRequest> {
        val dataList = mutableListOf<SaveStressRequest>()
        for (dbStressBean in dbStressBeanList) {
            // A missing or empty records string skips the row before a body is built, so no parse
            // is attempted and nothing is logged.
            if (dbStressBean.records == null || TextUtils.isEmpty(dbStressBean.records)) continue
            val request = SaveStressRequest()
            val meta = SaveStressRequest.Meta().apply {
                user_id = dbStressBean.userId
                device_id = dbStressBean.device_id
                year = dbStressBean.year
                month = dbStressBean.month
                day = dbStressBean.day
            }
            request.meta = meta
            try {
                val type = object : TypeToken<List<SaveStressRequest.Record?>?>() {}
                request.records =
                    gson.fromJson(dbStressBean.records, type.type)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            if (!request.records.isNullOrEmpty()) {
                dataList.add(request)
            }
        }
        return dataList
    }

    /**
     * No JSON is parsed here: the stored rows themselves become the records. Rows are grouped into
     * one body per device_id, and groups come out in ascending device id order. For example, rows
     * with device ids 7, 3, 7 give two bodies: device 3 with one row, then device 7 with its two
     * rows in input order.
     */
    fun toDortaNixBodyList(dbSportRecords: List<DBDortaNixBean>): List<DortaNixBody> {
        val dataList = mutableListOf<DortaNixBody>()
        if (!dbSportRecords.isNullOrEmpty()) {
            // Group records by device id, then walk the groups in device id order
            val recordMap = mutableMapOf<Long, MutableList<DBDortaNixBean>>()
            for (info in dbSportRecords) {
                val deviceId = info.device_id
                if (recordMap[deviceId] == null) {
                    recordMap[deviceId] = mutableListOf()
                }
                recordMap[deviceId]?.add(info)
            }
            // toSortedMap orders the groups by ascending key; a plain mutable map would keep them
            // in first-seen order.
            val sortMap = recordMap.toSortedMap()
            val iterator = sortMap.entries.iterator()
            while (iterator.hasNext()) {
                val (deviceId, value) = iterator.next()
                val dortaNixBody = DortaNixBody().apply {
                    meta = DortaNixBody.Meta().apply {
                        device_id = deviceId
                    }
                    this.records = value
                }
                if (!dortaNixBody.records.isNullOrEmpty()) {
                    dataList.add(dortaNixBody)
                }
            }
        }
        return dataList
    }

    fun toSpoBodyList(dbSpoBeanList: List<DBSpoBean>): List<SpoBody> {
        val dataList = mutableListOf<SpoBody>()
        for (bean in dbSpoBeanList) {
            // Same pre-check as the stress converter: rows without a records string are skipped
            // before parsing.
            if (bean.records == null || TextUtils.isEmpty(bean.records)) continue
            val spoBody = SpoBody().apply {
                meta = SpoBody.Meta().apply {
                    device_id = bean.device_id
                    year = bean.year
                    month = bean.month
                    day = bean.day
                }
            }
            try {
                val type = object : TypeToken<List<SpoBody.SpoRecord?>?>() {}
                spoBody.records =
                    gson.fromJson(bean.records, type.type)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            if (!spoBody.records.isNullOrEmpty()) {
                dataList.add(spoBody)
            }
        }
        return dataList
    }

    /**
     * The detail list comes from the stepdetailed column, not from a records column. The stored
     * time field becomes minute_offset, and the step, calorie, distance, duration and stand values
     * become the day totals.
     */
    fun toStepsBodyList(dbStepsBeans: List<DBStepsBean>): List<StepsBody> {
        val dataList = mutableListOf<StepsBody>()
        for (dbSteps in dbStepsBeans) {
            val stepsBody = StepsBody()
            val meta = StepsBody.Meta().apply {
                user_id = dbSteps.userId
                device_id = dbSteps.device_id
                year = dbSteps.year
                month = dbSteps.month
                day = dbSteps.day
                minute_offset = dbSteps.time
                total_step = dbSteps.step
                total_cal = dbSteps.cal
                total_distance = dbSteps.distance
                total_active_time = dbSteps.duration
                total_stand = dbSteps.standNum
            }
            stepsBody.meta = meta
            try {
                val type = object : TypeToken<List<StepsRecord?>?>() {}
                stepsBody.records =
                    gson.fromJson(dbSteps.stepdetailed, type.type)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            if (!stepsBody.records.isNullOrEmpty()) {
                dataList.add(stepsBody)
            }
        }
        return dataList
    }

    /**
     * These readers return whatever the DAO selects as pending upload for the given user and
     * device. Heart rate goes through getUnloadData and DortaNix records through getUploadDataAll.
     */
    suspend fun getUploadDbSpoList(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext spoDao.getUploadData(userId, deviceId)
    }

    suspend fun getUploadDbStressList(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext stressDao.getUploadData(userId, deviceId)
    }

    suspend fun getUploadHeartRate(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext heartrateDao.getUnloadData(userId, deviceId)
    }

    suspend fun getUploadSteps(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext stepsDao.getUploadData(userId, deviceId)
    }

    suspend fun getUploadSleepData(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext sleepDao.getUploadData(userId, deviceId)
    }

    suspend fun getUploadSportRecordsAll(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        return@withContext dortaNixDao.getUploadDataAll(userId, deviceId)
    }

    // The names MainViewModel calls these readers and writers by.
    suspend fun updateDeviceId2(localId: Long, userId: Long, deviceId: Long) = updateDeviceId(localId, userId, deviceId)

    suspend fun getUploadSportRecords(userId: Long, deviceId: Long) = getUploadSportRecordsAll(userId, deviceId)

    suspend fun getUploadHeartRates(userId: Long, deviceId: Long) = getUploadHeartRate(userId, deviceId)

    suspend fun getUploadSpoList(userId: Long, deviceId: Long) = getUploadDbSpoList(userId, deviceId)

    suspend fun getUploadStressList(userId: Long, deviceId: Long) = getUploadDbStressList(userId, deviceId)

    /**
     * Differs from saveDBDortaNix only in letter case and forwards to it.
     */
    suspend fun saveDbDortaNix(dbBean: DBDortaNixBean) = saveDBDortaNix(dbBean)

    /**
     * Returns the service's response object unchanged.
     */
    suspend fun refreshGuestToken(): BaseResponse<String> = withContext(Dispatchers.IO) {
        return@withContext service.getVisitorToken()
    }

    /**
     * All three bounds are measured from the moment of the call.
     */
    suspend fun requestHomeData(userId: Long, deviceId: Long): BaseResponse<HomeRespData> = withContext(Dispatchers.IO) {
        val historyStartTimes = Calendar.getInstance().let {
            // Steps back four calendar days but keeps the current time of day. Outside a
            // daylight-saving change, a call at 1,700,000,000 s gives 1,699,654,400 s.
            it.add(Calendar.DAY_OF_MONTH, -4)
            it.timeInMillis / 1000
        }
        // Moves to 23:59:59.999 today in the default time zone; dividing by 1000 drops the
        // milliseconds, leaving epoch seconds. Locale.ENGLISH only fixes the calendar's locale,
        // not its zone.
        val todayEndTimes = Calendar.getInstance(Locale.ENGLISH).let {
            it.set(Calendar.HOUR_OF_DAY, it.getActualMaximum(Calendar.HOUR_OF_DAY))
            it.set(Calendar.MINUTE, it.getActualMaximum(Calendar.MINUTE))
            it.set(Calendar.SECOND, it.getActualMaximum(Calendar.SECOND))
            it.set(Calendar.MILLISECOND, it.getActualMaximum(Calendar.MILLISECOND))
            it.timeInMillis / 1000
        }
        val tomorrow = Calendar.getInstance().let {
            // Unlike the two bounds above, this value stays in milliseconds. 1000 * 60 * 60 * 24
            // is the Int 86,400,000, well below Int.MAX_VALUE, and is widened when added to the
            // Long. At 1,700,000,000,000 ms it gives 1,700,086,400,000.
            it.timeInMillis + 1000 * 60 * 60 * 24
        }
        // plus builds a new map: baseParam itself is not modified, and any key here that also
        // exists in baseParam takes the value given here.
        val parm = baseParam.plus(
            mapOf(
                "user_id" to userId,
                "device_id" to deviceId,
                "start_time" to historyStartTimes,
                "end_time" to todayEndTimes,
                "tomorrow" to tomorrow
            )
        )
        return@withContext service.getHomeDate(parm)
    }

    /**
     * Each upload call copies the list into a MutableList for the service call and returns the
     * service's response unchanged. The database rows are not touched here.
     */
    suspend fun uploadSleepData(sleepBodyList: List<SleepBody>) = withContext(Dispatchers.IO) {
        return@withContext service.saveSlumberSync(sleepBodyList.toMutableList())
    }

    suspend fun uploadSportRecords(
        body: List<DortaNixBody>
    ) = withContext(Dispatchers.IO) {
        return@withContext service.saveDortaNix(body.toMutableList())
    }

    suspend fun uploadSteps(
        body: List<StepsBody>
    ) = withContext(Dispatchers.IO) {
        return@withContext service.saveStep(body.toMutableList())
    }

    suspend fun uploadSpoList(bodyList: List<SpoBody>) = withContext(Dispatchers.IO) {
        return@withContext service.saveBloodOxygen(bodyList.toMutableList())
    }

    suspend fun uploadHeartRates(bodyList: List<HeartRateBody>) = withContext(Dispatchers.IO) {
        return@withContext service.saveHeartRatesSync(bodyList.toMutableList())
    }

    suspend fun uploadStressList(uploadBodyList: List<SaveStressRequest>) =
        withContext(Dispatchers.IO) {
            return@withContext service.saveStress(uploadBodyList.toMutableList())
        }

    /**
     * Upsert keyed by user, device, year, month and day. When a row exists, its id is written into
     * the caller's bean before the update, so the passed object is changed in place. Otherwise the
     * bean is inserted as given.
     */
    suspend fun saveDbStressBean(dbBean: DBStressBean): Unit = withContext(Dispatchers.IO) {
        val stressList = stressDao.getData(
            dbBean.userId,
            dbBean.device_id,
            dbBean.year,
            dbBean.month,
            dbBean.day
        )
        if (stressList != null) {
            dbBean.id = stressList.id
            stressDao.update(dbBean)
        } else {
            stressDao.insert(dbBean)
        }
    }

    suspend fun saveDbSpoBean(dbBean: DBSpoBean): Unit = withContext(Dispatchers.IO) {
        val spoList = spoDao.getData(
            dbBean.userId,
            dbBean.device_id,
            dbBean.year,
            dbBean.month,
            dbBean.day
        )
        if (spoList != null) {
            dbBean.id = spoList.id
            spoDao.update(dbBean)
        } else {
            spoDao.insert(dbBean)
        }
    }

    /**
     * Same upsert pattern, but the lookup goes through getTodayData and uses the heart row's
     * deviceId field.
     */
    suspend fun saveDbHeartRate(dbBean: DBHeartBean): Unit = withContext(Dispatchers.IO) {
        val heartRateList = heartrateDao.getTodayData(
            dbBean.userId,
            dbBean.deviceId,
            dbBean.year,
            dbBean.month,
            dbBean.day
        )
        if (heartRateList != null) {
            dbBean.id = heartRateList.id
            heartrateDao.update(dbBean)
        } else {
            heartrateDao.insert(dbBean)
        }
    }

    suspend fun saveDbSteps(dbBean: DBStepsBean): Unit = withContext(Dispatchers.IO) {
        val stepsList = stepsDao.getData(
            dbBean.userId,
            dbBean.device_id,
            dbBean.year,
            dbBean.month,
            dbBean.day
        )
        if (stepsList != null) {
            dbBean.id = stepsList.id
            stepsDao.update(dbBean)
        } else {
            stepsDao.insert(dbBean)
        }
    }

    /**
     * Keyed down to hour, minute and second, so one day can hold many DortaNix rows, and only a
     * row with the same timestamp is overwritten.
     */
    suspend fun saveDBDortaNix(dbBean: DBDortaNixBean) =
        withContext(Dispatchers.IO) {
            val dortaNixBeans = dortaNixDao.getData(
                dbBean.userId,
                dbBean.device_id,
                dbBean.year,
                dbBean.month,
                dbBean.day,
                dbBean.hour,
                dbBean.minute,
                dbBean.second
            )

            if (dortaNixBeans != null) {
                dbBean.id = dortaNixBeans.id
                dortaNixDao.update(dbBean)
            } else {
                dortaNixDao.insert(dbBean)
            }
        }

    /**
     * Same day-keyed upsert as the other saveDb… methods, applied to sleep rows.
     */
    suspend fun saveDbSleepBean(dbBean: DBSleepBean): Unit = withContext(Dispatchers.IO) {
        val sleepList = sleepDao.getData(
            dbBean.userId,
            dbBean.device_id,
            dbBean.year,
            dbBean.month,
            dbBean.day
        )
        if (sleepList != null) {
            dbBean.id = sleepList.id
            sleepDao.update(dbBean)
        } else {
            sleepDao.insert(dbBean)
        }
    }

    /**
     * Writes the whole list back in a single DAO update call. The update… methods below do the
     * same for their own tables.
     */
    suspend fun updateSportRecords(uploadSports: List<DBDortaNixBean>): Unit =
        withContext(Dispatchers.IO) {
            dortaNixDao.update(uploadSports)
        }

    suspend fun updateStressList(dbStressList: List<DBStressBean>): Unit = withContext(Dispatchers.IO) {
        stressDao.update(dbStressList)
    }

    suspend fun updateSpoList(dbSpoList: List<DBSpoBean>): Unit = withContext(Dispatchers.IO) {
        spoDao.update(dbSpoList)
    }

    suspend fun updateSteps(list: List<DBStepsBean>): Unit = withContext(Dispatchers.IO) {
        stepsDao.update(list)
    }

    suspend fun updateSleepData(dbSleepBeans: List<DBSleepBean>): Unit = withContext(Dispatchers.IO) {
        sleepDao.update(dbSleepBeans)
    }

    suspend fun updateHeartRates(heartRates: List<DBHeartBean>): Unit = withContext(Dispatchers.IO) {
        heartrateDao.update(heartRates)
    }

    /**
     * Returns the service's version response unchanged; the result is not checked or cached here.
     */
    suspend fun getAppNewVersion(): BaseResponse<AppNewVersion> = withContext(Dispatchers.IO) {
        return@withContext service.upgradeApp()
    }
}
