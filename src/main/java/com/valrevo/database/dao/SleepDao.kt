/*
 * Keeps DBSleepBean rows per user and device. Rows are looked up singly per calendar day or listed
 * by year, month or a padded date range. Rows with updateTag 0 are the upload set, and
 * updateDeviceId moves guest rows to an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBSleepBean

@Dao
interface SleepDao {

    /**
     * Returns a single row for the day: the first match if several exist, or null if none do.
     */
    @Query("SELECT * FROM DBSleepBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): DBSleepBean?

    @Query("SELECT * FROM DBSleepBean WHERE userId = :userId AND device_id = :deviceId AND year = :year")
    fun getDataByYear(userId: Long, deviceId: Long, year: Int): List<DBSleepBean>

    @Query("SELECT * FROM DBSleepBean WHERE userId = :userId AND device_id = :deviceId AND updateTag = 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBSleepBean>

    @Query("SELECT * FROM DBSleepBean WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month")
    fun getDataByMonth(userId: Long, deviceId: Long, year: Int, month: Int): List<DBSleepBean>

    /**
     * The range is text over the 'yyyy-mm-dd' string built by printf. firstDay '2024-03-04' and
     * lastDay '2024-03-10' take every day from the 4th to the 10th inclusive. Bounds in another
     * format, such as '2024-3-4', do not compare in date order.
     */
    @Query("SELECT * FROM DBSleepBean WHERE userId = :userId AND device_id = :deviceId AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getDataByWeek(userId: Long, deviceId: Long, firstDay: String,lastDay:String): List<DBSleepBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sleep: DBSleepBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(sleep: DBSleepBean)

    /**
     * Each element is matched by primary key, and elements with no stored row change nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(sleeps: List<DBSleepBean>)

    @Delete
    fun delete(sleep: DBSleepBean)

    /**
     * Moves only guest rows, those with userId 0 and device_id equal to localId.
     */
    @Query("UPDATE DBSleepBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
