/*
 * Keeps DBSpoBean rows per user and device, with one row read per calendar day. Rows are also
 * listed by year, by month or by an inclusive padded date range. Rows with updateTag 0 are the
 * upload set, and updateDeviceId reassigns guest rows to an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBSpoBean

@Dao
interface SpoDao {

    /**
     * Returns the first row of that day, or null when the day has no reading.
     */
    @Query("SELECT * FROM DBSpoBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): DBSpoBean?

    @Query("SELECT * FROM DBSpoBean WHERE userId = :userId AND device_id = :deviceId AND year = :year")
    fun getSpoByYear(userId: Long, deviceId: Long, year: Int): List<DBSpoBean>

    @Query("SELECT * FROM DBSpoBean WHERE userId = :userId AND device_id = :deviceId AND updateTag = 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBSpoBean>

    @Query("SELECT * FROM DBSpoBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month")
    fun getSpoByMonth(userId: Long, deviceId: Long, year: Int, month: Int): List<DBSpoBean>

    /**
     * printf turns 2024, 3, 5 into '2024-03-05', so firstDay and lastDay must be zero-padded
     * 'yyyy-mm-dd' strings for BETWEEN to select the right days. Both ends are included.
     */
    @Query("SELECT * FROM DBSpoBean WHERE userId = :userId AND device_id = :deviceId AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getSpoByWeek(userId: Long, deviceId: Long, firstDay: String,lastDay:String): List<DBSpoBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spo: DBSpoBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(spo: DBSpoBean)

    /**
     * Updates the whole list by primary key in one call.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(spos: List<DBSpoBean>)

    @Delete
    fun delete(spo: DBSpoBean)

    /**
     * Rows not owned by guest userId 0 are never touched, even when their device_id equals
     * localId.
     */
    @Query("UPDATE DBSpoBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
