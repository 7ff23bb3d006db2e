/*
 * Stores GPS points per user and device. Points are read back by an inclusive time window or by
 * updateTag 0 for upload, and updateDeviceId reassigns guest rows to an account.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBGpsBean

@Dao
interface GpsDao {
    /**
     * Both bounds are inclusive and use whatever unit the time column holds. There is no ORDER BY,
     * so rows come back in no guaranteed order.
     */
    @Query("SELECT * FROM DBGpsBean WHERE userId = :userId AND device_id = :deviceId AND time >= :startTime AND time <=:endTime")
    fun getData(userId: Long, deviceId: Long, startTime: Long, endTime: Long): List<DBGpsBean>

    @Query("SELECT * FROM DBGpsBean WHERE userId = :userId AND device_id = :deviceId AND updateTag = 0")
    fun getUploadData(userId: Long, deviceId: Long): List<DBGpsBean>

    /**
     * On a key conflict, the stored point is deleted and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(gps: DBGpsBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(gps: DBGpsBean)

    @Delete
    fun delete(gps: DBGpsBean)

    /**
     * Rewrites only rows with userId 0 and device_id equal to localId, and returns how many
     * changed.
     */
    @Query("UPDATE DBGpsBean SET userId = :userId, device_id=:deviceId WHERE userId = 0 AND device_id=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
