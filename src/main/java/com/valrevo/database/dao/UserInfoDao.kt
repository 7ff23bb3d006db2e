/*
 * Reads, inserts, updates and deletes a user's profile row in UserInfo, looked up by userId.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.UserInfo

@Dao
interface UserInfoDao {
    @Query("SELECT * FROM UserInfo WHERE userId = :userId")
    fun getData(userId: Long): UserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfo: UserInfo)

    /**
     * Returns the number of rows updated, which is 0 when no row has this profile's primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(userInfo: UserInfo): Int

    @Delete
    fun delete(userInfo: UserInfo)
}
