/*
 * Wraps women's health records for a view model, with local reads and writes through the database
 * DAO and remote saving and fetching through the API service. Every method is a suspend function
 * that switches to the IO dispatcher, so callers can invoke it from the main thread.
 */
package com.valrevo.device.jallario

import repository.DataRepository
import app.user.session.UserSession
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.WomenHealthDao
import com.valrevo.database.entities.DBWomenHealth
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class WonmanHealthModel @Inject constructor(dataRepository: DataRepository):
    BaseModel(dataRepository){

    /**
     * The service is created on the first API call and reused after that.
     */
    private val api: ApiService by lazy {
        createService(ApiService::class.java)
    }
    /**
     * The DAO is obtained from the default database on first use, not at construction.
     */
    private val dao : WomenHealthDao by lazy {
        getDefaultDatabase(AppDatabase::class.java).womenHealthDao
    }

    //------------------------------- data --------------------------------
    suspend fun insert(data : DBWomenHealth) = withContext(Dispatchers.IO) { dao.insert(data) }

    suspend fun update(data : DBWomenHealth) = withContext(Dispatchers.IO) { dao.update(data) }

    suspend fun delete(data : DBWomenHealth) = withContext(Dispatchers.IO) { dao.delete(data) }

    /**
     * Filters by both user id and date string.
     */
    suspend fun getData(userId : Long,date : String) = withContext(Dispatchers.IO) { dao.getData(userId,date) }

    suspend fun getDataList(userId : Long) = withContext(Dispatchers.IO) { dao.getDataList(userId) }


    //------------------------------- api ---------------------------------
    suspend fun saveWomenHealth(data: WomenHealData) = withContext(Dispatchers.IO) { api.saveWomenHealth(data) }

    /**
     * Unlike the local reads, this call takes the user id from the current UserSession instead of
     * a parameter.
     */
    suspend fun getWomenHealth() = withContext(Dispatchers.IO) { api.getWomenHealth(UserSession.getUserId()) }


}
