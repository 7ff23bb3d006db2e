/*
 * Reads one user's per-device health records for a given calendar day from the app's local
 * database: SpO2, heart rate, sleep, stress, steps, and a limited list of DortaNix entries. Each
 * query switches to Dispatchers.IO with withContext, so callers can use it from the main thread
 * without blocking. The DAOs come from getDefaultDatabase(AppDatabase) and are created lazily, so
 * the first query of each kind also does that lookup on the IO thread. No method keeps state
 * beyond these cached DAOs.
 */
package com.valrevo.state

import repository.DataRepository
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.GpsDao
import com.valrevo.database.dao.HeartrateDao
import com.valrevo.database.dao.SleepDao
import com.valrevo.database.dao.SpoDao
import com.valrevo.database.dao.DortaNixDao
import com.valrevo.database.dao.StepsDao
import com.valrevo.database.dao.StressDao
import com.valrevo.database.dao.UserInfoDao
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.mvvm.base.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class StateModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from IO threads build each
     * DAO only once, and no database access happens in the constructor.
     */
    private val userInfoDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).userInfoDao }
    private val stepsDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).stepsDao }
    private val dortaNixDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).dortaNixDao }
    private val heartrateDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).heartrateDao }
    private val sleepDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).sleepDao }
    private val spoDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).spoDao }
    private val gpsDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).gpsDao }
    private val stressDaoLazy = lazy { getDefaultDatabase(AppDatabase::class.java).stressDao }

    /**
     * These getters read the lazy value, and every query method reaches them inside
     * withContext(Dispatchers.IO).
     */
    private val userInfoDao: UserInfoDao get() = userInfoDaoLazy.value
    private val stepsDao: StepsDao get() = stepsDaoLazy.value
    private val dortaNixDao: DortaNixDao get() = dortaNixDaoLazy.value
    private val heartrateDao: HeartrateDao get() = heartrateDaoLazy.value
    private val sleepDao: SleepDao get() = sleepDaoLazy.value
    private val spoDao: SpoDao get() = spoDaoLazy.value
    private val gpsDao: GpsDao get() = gpsDaoLazy.value
    private val stressDao: StressDao get() = stressDaoLazy.value

    /**
     * Returns whatever the DAO finds for that user, device and date, or null, which is passed back
     * unchanged; callers must handle a day with no record.
     */
    suspend fun getSpo(userId:Long,deviceId:Long, year:Int, month:Int, day:Int): DBSpoBean? {
        return withContext(Dispatchers.IO) {
            spoDao.getData(userId,deviceId, year, month, day)
        }
    }

    suspend fun getHeartrate(userId:Long,deviceId:Long, year:Int, month:Int, day:Int): DBHeartBean? {
        return withContext(Dispatchers.IO) {
            heartrateDao.getTodayData(userId,deviceId, year, month, day)
        }
    }

    /**
     * Unlike the other queries, deviceId comes after the date and is followed by limit, and they
     * are forwarded to the DAO in that same order.
     */
    suspend fun getLastDortaNix(userId:Long, year:Int, month:Int, day:Int, deviceId:Long, limit:Int): List<DBDortaNixBean> {
        return withContext(Dispatchers.IO) {
            dortaNixDao.getLastData(userId, year, month, day, deviceId, limit)
        }
    }

    suspend fun getSleep(userId:Long,deviceId:Long, year:Int, month:Int, day:Int): DBSleepBean? {
        return withContext(Dispatchers.IO) {
            sleepDao.getData(userId,deviceId, year, month, day)
        }
    }

    suspend fun getStress(userId:Long,deviceId:Long, year:Int, month:Int, day:Int): DBStressBean? {
        return withContext(Dispatchers.IO) {
            stressDao.getData(userId,deviceId, year, month, day)
        }
    }

    /**
     * Follows the same userId, deviceId, year, month, day order as getSpo, getSleep and getStress.
     */
    suspend fun getStepsInfo(userId:Long,deviceId:Long, year:Int, month:Int, day:Int): DBStepsBean? {
        return withContext(Dispatchers.IO) {
            stepsDao.getData(userId,deviceId, year, month, day)
        }
    }
}
