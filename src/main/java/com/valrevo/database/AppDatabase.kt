/*
 * Declares the Room database that owns eleven tables, one per listed entity, and exposes one DAO
 * per kind of data: user profile, steps, heart rate, sleep, blood oxygen, stress, DortaNix
 * records, GPS, dials, devices and women's health. Room generates the concrete subclass at build
 * time. Callers open an instance through Room's builder and then reach each table only through
 * these DAO properties, so every query in the DAO files below runs against this one database.
 */
package com.valrevo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valrevo.database.dao.DeviceDao
import com.valrevo.database.dao.DialDao
import com.valrevo.database.dao.GpsDao
import com.valrevo.database.dao.HeartrateDao
import com.valrevo.database.dao.SleepDao
import com.valrevo.database.dao.SpoDao
import com.valrevo.database.dao.DortaNixDao
import com.valrevo.database.dao.StepsDao
import com.valrevo.database.dao.StressDao
import com.valrevo.database.dao.UserInfoDao
import com.valrevo.database.dao.WomenHealthDao
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.database.entities.DBDialBean
import com.valrevo.database.entities.DBGpsBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.database.entities.DBWomenHealth
import com.valrevo.database.entities.UserInfo

/**
 * Each class in entities becomes one table. Room compares the schema stored on the device with
 * this declaration when it opens the database, so adding, removing or changing an entity field
 * needs version raised above 9 together with a migration. With exportSchema false, no schema JSON
 * is written at build time.
 */
@Database(
    entities = [UserInfo::class, DBStepsBean::class, DBHeartBean::class, DBSleepBean::class, DBSpoBean::class,
        DBDortaNixBean::class, DBGpsBean::class, DBDialBean::class, DBStressBean::class, DBDeviceBean::class,
        DBWomenHealth::class],
    version = 9,
    exportSchema = false,
)
/**
 * Room writes the body of every abstract DAO property in its generated implementation, so none of
 * them needs code here.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * 用户信息表
     */
    abstract val userInfoDao: UserInfoDao

    /**
     * 计步
     */
    abstract val stepsDao: StepsDao

    /**
     * 心率
     */
    abstract val heartrateDao: HeartrateDao

    /**
     * 睡眠
     */
    abstract val sleepDao: SleepDao

    /**
     * 血氧
     */
    abstract val spoDao: SpoDao

    /**
     * 壓力
     */
    abstract val stressDao: StressDao

    /**
     * 运动记录
     */
    abstract  val dortaNixDao :DortaNixDao

    /**
     * GPS
     */
    abstract val gpsDao: GpsDao

    /**
     * 錶盤
     */
    abstract val dialDao: DialDao

    /**
     * 设备信息
     */
    abstract val deviceDao: DeviceDao

    /**
     * 女性健康
     */
    abstract val womenHealthDao: WomenHealthDao
}
