/*
 * Room database over ImageData at schema version 4; imageDao() only delegates to the abstract
 * getImageDao().
 */
package com.valrevo.frame.image.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.image.ImageDataDao
import app.entity.ImageData

@Database(
    entities = [ImageData::class], version = 4, exportSchema = false
)
abstract class ImageDatabase : RoomDatabase() {
    abstract fun getImageDao(): ImageDataDao

    fun imageDao(): ImageDataDao = getImageDao()

    companion object {
    }

}
