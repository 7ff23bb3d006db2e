/*
 * Network access for privacy and cloud-storage settings. Each suspend function switches to
 * Dispatchers.IO, calls the lazily created ApiService and returns its response as is, which the
 * signatures allow to be null.
 */
package com.valrevo.privacysetting

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class PrivacySettingModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    /**
     * Built by BaseModel's createService on first access, after which every call in this model
     * reuses the same instance.
     */
    private val api by lazy { createService(ApiService::class.java) }

    suspend fun cleanUserCloudData(userId:Long, stateType:Int): BaseResponse<*>? {
        return withContext(Dispatchers.IO) {
            // The two arguments go out as a string-keyed map rather than as typed fields.
            val map = mutableMapOf<String, Any>(
                "userId" to userId,
                "stateType" to stateType,
            )
            api.cleanUserCloudData(map)
        }
    }

    suspend fun getCloudStorageConfig(): BaseResponse<CloudStorageConfig>? {
        return withContext(Dispatchers.IO) {
            api.getAppDataUploadConfig()
        }
    }

    /**
     * The response's data is a nullable Long.
     */
    suspend fun saveCloudStorageConfig(config: CloudStorageConfig): BaseResponse<Long?>? {
        return withContext(Dispatchers.IO) {
            api.saveAppDataUploadConfig(config)
        }
    }
}
