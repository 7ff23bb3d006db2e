package com.valrevo.calorie

import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.state.bean.StepsRespData
import com.valrevo.step.StepDetailsModel
import repository.DataRepository
import java.util.Date
import javax.inject.Inject

/**
 * Calories are counted with the steps: the same data as [StepDetailsModel] (calories of each hour,
 * day or month, their total and daily average).
 */
class CalorieDetailsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val stepsModel = StepDetailsModel(dataRepository)

    suspend fun requestCalories(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<StepsRespData> =
        stepsModel.fetchStepsResponse(userId, deviceId, date, range)

    fun queryCalories(userId: Long, deviceId: Long, date: Date, range: String): StepsRespData =
        stepsModel.fetchSteps(userId, deviceId, date, range)
}
