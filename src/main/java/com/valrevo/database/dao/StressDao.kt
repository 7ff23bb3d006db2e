/*
 * Keeps DBStressBean rows per user and device, with one row read per calendar day. Rows are also
 * listed by year, month or an inclusive padded date range. Rows with updateTag 0 are the upload
 * set, and updateDeviceId moves guest rows under an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBStressBean

@Dao
interface StressDao {

    /**
     * Returns the first matching row for the day, or null when there is none.
     */
    @Query("SELECT * FROM DBStressBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): DBStressBean?

    @Query("SELECT * FROM DBStressBean WHERE userId = :userId AND device_id = :deviceId AND year = :year")
    fun getStressByYear(userId: Long, deviceId: Long, year: Int): List<DBStressBean>

    /**
     * Selects every row of this user and device whose updateTag is 0.
     */
    @Query("SELECT * FROM DBStressBean WHERE userId = :userId AND device_id = :deviceId AND updateTag = 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBStressBean>

    @Query("SELECT * FROM DBStressBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month")
    fun getStressByMonth(userId: Long, deviceId: Long, year: Int, month: Int): List<DBStressBean>

    /**
     * firstDay and lastDay must be padded 'yyyy-mm-dd' strings, such as '2024-03-04', to match the
     * text printf builds. Both ends are included.
     */
    @Query("SELECT * FROM DBStressBean WHERE userId = :userId AND device_id = :deviceId AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getStressByWeek(userId: Long, deviceId: Long, firstDay: String,lastDay:String): List<DBStressBean>
    /**
     * On a key conflict, the stored row is removed and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stress: DBStressBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(stress: DBStressBean)

    /**
     * Each element is updated by primary key, and missing rows are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(stresss: List<DBStressBean>)

    @Delete
    fun delete(stress: DBStressBean)

    /**
     * Only guest rows (userId 0) whose device_id equals localId change.
     */
    @Query("UPDATE DBStressBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
