/*
 * Keeps dial records per user, addressed by the triple userId, dialId and deviceType. The same
 * dialId under another deviceType or another user is a separate row.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBDialBean

@Dao
interface DialDao {

    /**
     * Returns null when nothing matches the triple. If several rows match, Room returns the first
     * one.
     */
    @Query("SELECT * FROM DBDialBean WHERE userId = :userId and dialId=:dialId and deviceType=:deviceType")
    fun getUserDial(userId: Long, dialId: Long, deviceType: String): DBDialBean?

    @Query("SELECT * FROM DBDialBean WHERE userId = :userId and deviceType=:deviceType")
    fun userDials(userId: Long, deviceType: String): List<DBDialBean>

    /**
     * Removes rows by the triple instead of by primary key, so no loaded entity is needed.
     */
    @Query("DELETE FROM DBDialBean WHERE userId = :userId and dialId=:dialId and deviceType=:deviceType")
    fun deleteUserDial(userId: Long, dialId: Long, deviceType: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dial: DBDialBean)

    /**
     * Matches by primary key and returns how many rows changed, 0 if the key is absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dial: DBDialBean): Int

    @Delete
    fun delete(dial: DBDialBean)
}
