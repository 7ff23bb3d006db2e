package com.valrevo.mvvm.base

import androidx.room.RoomDatabase
import repository.DataRepository

/**
 * Base of the Models: reaches the API services and the Room databases through [DataRepository].
 */
open class BaseModel(private val dataRepository: DataRepository) {

    /**
     * The parameters shared by every map-built request; none are needed today, so callers merge
     * their own keys onto an empty map.
     */
    val baseParam: Map<String, Any>
        get() = emptyMap()

    fun <T> createService(service: Class<T>): T = dataRepository.createService(service)

    fun <DB : RoomDatabase> getDefaultDatabase(dbClass: Class<DB>): DB = dataRepository.getDefaultDatabase(dbClass)
}
