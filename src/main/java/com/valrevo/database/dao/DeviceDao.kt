/*
 * Stores paired devices per user in DBDeviceBean, addressed by userId and deviceId. Rows with
 * userId 0 form a guest set: they can be counted, listed newest-first by deviceId, and later moved
 * to a real account with updateDeviceId, which rewrites both ids in place. deleteNotInIds lets a
 * caller keep exactly a given list of a user's devices and drop the rest.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBDeviceBean

@Dao
interface DeviceDao {
    @Query("SELECT * FROM DBDeviceBean WHERE userId = :userId")
    fun getUserDevices(userId: Long): List<DBDeviceBean>

    /**
     * Returns null when the user has no device with that id.
     */
    @Query("SELECT * FROM DBDeviceBean WHERE userId = :userId AND deviceId=:deviceId")
    fun getUserDevice(userId: Long, deviceId: Long): DBDeviceBean?

    @Query("DELETE FROM DBDeviceBean WHERE userId = :userId AND deviceId=:deviceId")
    fun deleteDevice(userId: Long, deviceId: Long): Int

    /**
     * Returns the number of rows removed. With an empty ids list, SQLite evaluates NOT IN () as
     * true, so every device of the user is deleted.
     */
    @Query("DELETE FROM DBDeviceBean WHERE userId = :userId AND deviceId NOT IN (:ids)")
    fun deleteNotInIds(userId: Long, ids: List<Long>): Int

    @Query("DELETE FROM DBDeviceBean WHERE userId = :userId")
    fun deleteUserDevices(userId: Long): Int

    /**
     * REPLACE deletes any existing row that clashes on the primary key or a unique index and then
     * inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: DBDeviceBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(device: DBDeviceBean): Int

    @Query("SELECT COUNT(*) FROM DBDeviceBean WHERE userId = 0 order by deviceId desc")
    fun getGuestDeviceSize(): Int

    @Query("SELECT * FROM DBDeviceBean WHERE userId = 0 order by deviceId desc")
    fun getAllGuestDevices(): List<DBDeviceBean>

    /**
     * Returns the guest row with the highest deviceId, or null when no guest rows exist.
     */
    @Query("SELECT * FROM DBDeviceBean WHERE userId = 0 order by deviceId desc limit 1")
    fun getLastGuestDevice(): DBDeviceBean?

    @Delete
    fun delete(device: DBDeviceBean)

    /**
     * Matches only a guest row whose deviceId equals localId. It returns 0 when no such row
     * exists, for example after the row has already been moved.
     */
    @Query("UPDATE DBDeviceBean SET userId = :userId, deviceId=:deviceId WHERE userId = 0 AND deviceId=:localId")
    fun updateDeviceId(localId: Long, userId: Long, deviceId: Long): Int
}
