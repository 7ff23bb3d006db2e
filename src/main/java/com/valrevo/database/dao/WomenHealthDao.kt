/*
 * Keeps DBWomenHealth cycle records per user. Each record is found by its menstrualStartDate
 * string or listed in start-date order. Deletes by id always include the userId, so one user's
 * calls never remove another user's rows.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valrevo.database.entities.DBWomenHealth

@Dao
interface WomenHealthDao {

    /**
     * Matches menstrualStartDate as an exact string, so date must be in the same format as the
     * stored value.
     */
    @Query("SELECT * FROM DBWomenHealth WHERE userId = :userId AND menstrualStartDate=:date")
    fun getData(userId: Long,date:String): DBWomenHealth?

    @Query("SELECT * FROM DBWomenHealth WHERE userId = :userId ORDER BY menstrualStartDate ASC")
    fun getDataList(userId: Long): List<DBWomenHealth>

    /**
     * On a key conflict, the existing record is removed and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(womenHealth: DBWomenHealth)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(womenHealth: DBWomenHealth): Int

    @Delete
    fun delete(womenHealth: DBWomenHealth)

    /**
     * Returns the number of rows deleted, which is 0 when the id belongs to another user or does
     * not exist.
     */
    @Query("DELETE FROM DBWomenHealth WHERE userId = :userId AND id =:id")
    fun deleteId(userId: Long,id:Long): Int

    /**
     * Deletes only the listed ids owned by this user. An empty list deletes nothing.
     */
    @Query("DELETE FROM DBWomenHealth WHERE userId = :userId AND id IN (:ids)")
    fun deleteIds(userId: Long,ids:List<Long>): Int
}
