/*
 * Provides the network calls behind the goal screen. The API service is created lazily, once per
 * model, through the base model's createService. Both methods send the same user-info request on
 * the IO dispatcher, so callers may start them from the main thread.
 */
package com.valrevo.device.target

import network.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TargetModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {

    private val service : ApiService by lazy {
        createService(ApiService::class.java)
    }

    /**
     * Sends the request on Dispatchers.IO and returns its response; exceptions from the call reach
     * the caller.
     */
    suspend fun setTarget(userId: Long, stepsGoal: Int, calories: Int, standingTimes: Int, activityDuration: Int): BaseResponse<Void> = withContext(
        Dispatchers.IO) { service.saveApiUserInfoQuery(userId, stepsGoal, calories, standingTimes, activityDuration ) }

    /**
     * Delegates to setTarget with the same arguments, so both names give the same result.
     */
    suspend fun saveTarget(userId: Long, stepsGoal: Int, calories: Int, standingTimes: Int, activityDuration: Int): BaseResponse<Void> =
        setTarget(userId, stepsGoal, calories, standingTimes, activityDuration)

}
