/*
 * Stores DBStepsBean rows per user and device, where a single day may hold several rows. Callers
 * read a day as one row, as a list or as a step total, and read ranges by padded week dates, month
 * or year. Rows with updateTag 0 are the upload set. clearTodayData wipes a day before it is
 * rewritten, and updateDeviceId moves guest rows to an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBStepsBean

@Dao
interface StepsDao {
    /**
     * This is the single-row form of getDataList. When a day holds several rows, Room returns only
     * the first, so use getDataList or getCountStepsByDay when every row matters.
     */
    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): DBStepsBean?

    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getDataList(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): List<DBStepsBean>

    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND updateTag = 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBStepsBean>

    /**
     * The week range compares zero-padded 'yyyy-mm-dd' text, both ends inclusive, so the bounds
     * must be formatted the same way.
     */
    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getStepsByWeek(userId: Long, deviceId: Long, firstDay: String,lastDay:String): List<DBStepsBean>

    @Query("SELECT *  FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year")
    fun getStepsByYear(userId: Long, deviceId: Long, year: Int): List<DBStepsBean>

    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month")
    fun getStepsByMonth(userId: Long, deviceId: Long, year: Int, month: Int): List<DBStepsBean>

    /**
     * Adds step across every row of the day. SQL SUM gives NULL, not 0, when the day has no rows.
     */
    @Query("SELECT sum(step) FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getCountStepsByDay(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): Int

    /**
     * Uses the same filter as getDataList and getData, and returns every row of that day.
     */
    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getStepsByDay(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): List<DBStepsBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(steps: DBStepsBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(steps: DBStepsBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(steps: List<DBStepsBean>)

    /**
     * Deletes the row whose primary key matches steps.
     */
    @Delete
    fun delele(steps: DBStepsBean)

    /**
     * Deletes every row for whichever date is passed, limited to this user and device.
     */
    @Query("delete from DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun clearTodayData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int)

    /**
     * Same query as getStepsByDay.
     */
    @Query("SELECT * FROM DBStepsBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getStepsByDayForGooglefit(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): List<DBStepsBean>

    /**
     * Rewrites only rows with userId 0 and device_id equal to localId, and returns the count.
     */
    @Query("UPDATE DBStepsBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
