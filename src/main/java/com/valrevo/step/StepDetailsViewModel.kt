/*
 * Keeps the selected date and range for the step detail screen and loads step data for them. Every
 * date change through moveToNext, moveToPrevious or setDate writes curDate first and then calls
 * requestData, which reads curDate.value when it runs, so that order matters. Results are posted
 * to stepsLiveData, and if the first block fails, the error block posts the result of fetchSteps
 * instead.
 */
package com.valrevo.step

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.state.bean.StepsRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import date.DateUtils

@HiltViewModel
class StepDetailsViewModel @Inject constructor(
    app: Application,
    private val model: StepDetailsModel,
    private val userModel: UserModel
) : BaseViewModel<StepDetailsModel>(app, model) {

    val stepsLiveData = MutableLiveData<StepsRespData>()
    val curDate = MutableLiveData<Date>(Date())

    /**
     * Passed to DateUtils and the model on every request; setRange only stores it and does not
     * reload anything.
     */
    private var range = "day"

    fun moveToNext() {
        // curDate starts with the current date, which the non-null assertion here and in
        // requestData relies on.
        curDate.value = DateUtils.getNextDate(curDate.value!!, range)
        requestData()
    }

    fun moveToPrevious() {
        curDate.value = DateUtils.getPreviousDate(curDate.value!!, range)

        requestData()
    }

    fun requestData() {
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true,
            {
                if (!userModel.isHealthDataAllowed()) {
                    // 未授权时直接取步数数据，否则从响应中取
                    val byLocal = model.fetchSteps(userId, deviceId, curDate.value!!, range)
                    stepsLiveData.postValue(byLocal)
                }else {
                    stepsLiveData.postValue(model.fetchStepsResponse(userId, deviceId, curDate.value!!, range).data)
                }
            },
            { _ ->
                stepsLiveData.postValue(model.fetchSteps(userId, deviceId, curDate.value!!, range))
            })
    }

    fun setDate(date: Date) {
        curDate.value = date
        requestData()
    }

    fun setRange(range: String) {
        this.range = range
    }


}
