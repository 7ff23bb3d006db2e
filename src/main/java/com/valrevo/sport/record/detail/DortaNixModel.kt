/*
 * Loads one DBDortaNixBean by id, either from the local database through dortaNixDao or from the
 * remote ApiService. Both calls run on the IO dispatcher, so callers may suspend on them from the
 * main thread.
 */
package com.valrevo.sport.record.detail

import repository.DataRepository
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DortaNixDao
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import javax.inject.Inject

class DortaNixModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {
    private val api: ApiService by lazy { createService(ApiService::class.java) }
    /**
     * Public and resolved only on first access, so no database is obtained until a local read or
     * an outside caller needs it.
     */
    val dortaNixDao: DortaNixDao by lazy {
        getDefaultDatabase(
            AppDatabase::class.java
        ).dortaNixDao
    }

    /**
     * Returns null when the DAO has no record for this id, so callers must handle a missing
     * record.
     */
    suspend fun getDortaNix(id: Long): DBDortaNixBean? {
        return withContext(Dispatchers.IO) {
            dortaNixDao.getData(id)
        }
    }

    suspend fun getDortaNixDetailed(sportId: Long): BaseResponse<DBDortaNixBean> {
        return withContext(Dispatchers.IO) {
            api.getDortaNixDetailed(sportId)
        }
    }
}
