/*
 * Reads and writes DBHeartBean rows per user and device, filtered by a calendar day, week, month
 * or year held in separate year, month and day columns. Week queries compare a formatted date
 * string. Day lookups come as either a list or a single row. Rows with updateTag 0 are the ones
 * selected for upload, and updateDeviceId moves guest rows to an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBHeartBean

@Dao
interface HeartrateDao {

    @Query("SELECT * FROM DBHeartBean WHERE userId = :userId AND deviceId = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getDataByDay(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): List<DBHeartBean>

    @Query("SELECT * FROM DBHeartBean WHERE userId = :userId AND deviceId = :deviceId AND year = :year")
    fun getDataByYear(userId: Long, deviceId: Long, year: Int): List<DBHeartBean>

    @Query("SELECT * FROM DBHeartBean WHERE userId = :userId AND deviceId = :deviceId AND year = :year AND month = :month")
    fun getDataByMonth(userId: Long, deviceId: Long, year: Int, month: Int): List<DBHeartBean>

    /**
     * printf pads the columns into 'yyyy-mm-dd', so 2024, 3, 5 gives '2024-03-05' and BETWEEN
     * compares the text in date order. firstDay and lastDay must use the same padded format, and
     * both ends are included. A null bound makes BETWEEN yield NULL, so no rows come back.
     */
    @Query("SELECT * FROM DBHeartBean WHERE userId = :userId AND deviceId = :deviceId AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getDataByWeek(userId: Long, deviceId: Long, firstDay: String?,lastDay:String?): List<DBHeartBean>

    @Query("SELECT * FROM DBHeartBean WhERE userId =:userId AND deviceId = :deveiceId AND updateTag = 0")
    fun getUnloadData(userId: Long, deveiceId: Long): List<DBHeartBean>

    /**
     * Uses the same filter as getDataByDay but returns one row: the first match, or null when that
     * day has none.
     */
    @Query("SELECT * FROM DBHeartBean WHERE userId = :userId AND deviceId = :devieceId AND year = :year AND month = :month AND day = :day")
    fun getTodayData(userId: Long, devieceId: Long, year: Int, month: Int, day: Int): DBHeartBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(heart: DBHeartBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(heart: DBHeartBean)

    /**
     * Updates each list element by primary key in a single call.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(heart: List<DBHeartBean>)

    @Delete
    fun delete(heart: DBHeartBean)

    /**
     * Only guest rows (userId 0) whose deviceId equals localId are moved.
     */
    @Query("UPDATE DBHeartBean SET userId = :userId, deviceId=:deviceId WHERE userId = 0 AND deviceId=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
