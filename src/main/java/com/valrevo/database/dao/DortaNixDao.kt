/*
 * Stores timestamped DBDortaNixBean records per user and device, with the moment split across
 * year, month, day, hour, minute and second columns. Reads come in three shapes: exact lookups,
 * newest-first pages or day slices, and aggregate summaries that fill SportSummaryBean for a
 * month, a week or a year. The paged, summary and upload-all queries also take rows whose
 * device_id is 0, so those rows appear under any device passed in. updateDeviceId moves guest rows
 * with userId 0 to a real account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.sport.bean.SportSummaryBean

@Dao
interface DortaNixDao {

    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND device_id == :deviceId")
    fun getData(userId: Long, deviceId: Long): List<DBDortaNixBean>

    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND device_id == :deviceId AND year == :year AND month == :month AND day == :day")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): List<DBDortaNixBean>

    /**
     * printf builds a zero-padded 'yyyy-mm-dd hh:mm:ss' string, so DATETIME sorts the rows in time
     * order. For example, 2024, 3, 5, 9, 7, 0 becomes '2024-03-05 09:07:00'. Results come newest
     * first, and page n uses offset = n * limit.
     */
    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND (device_id ==:deviceId OR device_id == 0) ORDER BY DATETIME(printf('%04d-%02d-%02d %02d:%02d:%02d',year,month,day,hour,minute,second)) DESC LIMIT :limit OFFSET :offset")
    fun getPageData(userId: Long,deviceId: Long,limit: Int,offset:Int):List<DBDortaNixBean>

    /**
     * Restricts the rows to one calendar day and orders them column by column, newest first, so a
     * limit of 1 returns the latest record of that day.
     */
    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND year == :year AND month == :month AND day == :day  AND (device_id ==:deviceId OR device_id == 0) ORDER BY year DESC,month DESC,day DESC,hour DESC,minute DESC,second DESC LIMIT :limit")
    fun getLastData(userId: Long, year: Int, month: Int, day: Int, deviceId: Long, limit: Int): List<DBDortaNixBean>

    /**
     * Looks up the row by primary key and returns null when it is absent.
     */
    @Query("SELECT * FROM DBDortaNixBean WHERE id == :id")
    fun getData(id: Long): DBDortaNixBean?

    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND device_id == :deviceId AND year == :year AND month == :month AND day == :day AND hour == :hour AND minute == :minute AND second == :second")
    fun getData(userId: Long, deviceId: Long, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): DBDortaNixBean?

    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND device_id == :deviceId AND updateTag == 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBDortaNixBean>

    /**
     * Same as getUploadData, but also includes rows whose device_id is 0.
     */
    @Query("SELECT * FROM DBDortaNixBean WHERE userId == :userId AND (device_id == :deviceId OR device_id == 0) AND updateTag == 0")
    fun getUploadDataAll(userId: Long, deviceId: Long): List<DBDortaNixBean>

    /**
     * An aggregate without GROUP BY yields exactly one row. When no records match, total is 0
     * while both SUMs are NULL. The aliases total, total_calories and total_duration are the names
     * Room matches against SportSummaryBean.
     */
    @Query("SELECT COUNT(*) AS total ,SUM(calories) AS total_calories,SUM(duration) AS total_duration FROM DBDortaNixBean WHERE userId == :userId AND (device_id ==:deviceId OR device_id == 0)  AND year = :year AND month = :month")
    fun getSportMonthSummary(userId: Long, deviceId: Long, year: Int, month: Int):SportSummaryBean?

    @Query("SELECT COUNT(*) AS total ,SUM(calories) AS total_calories,SUM(duration) AS total_duration FROM DBDortaNixBean WHERE userId == :userId AND (device_id ==:deviceId OR device_id == 0) AND printf('%04d-%02d-%02d',year,month,day) BETWEEN :firstDay AND :lastDay")
    fun getSportWeekSummary(userId: Long, deviceId: Long, firstDay: String,lastDay:String):SportSummaryBean?

    @Query("SELECT COUNT(*) AS total ,SUM(calories) AS total_calories,SUM(duration) AS total_duration FROM DBDortaNixBean WHERE userId == :userId AND (device_id ==:deviceId OR device_id == 0) AND year = :year")
    fun getSportYearSummary(userId: Long,deviceId: Long,year: Int):SportSummaryBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: DBDortaNixBean): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(record: DBDortaNixBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(records: List<DBDortaNixBean>)

    @Delete
    fun delete(record: DBDortaNixBean)

    /**
     * Only rows with userId 0 and device_id equal to localId are rewritten. The return value
     * counts them.
     */
    @Query("UPDATE DBDortaNixBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
