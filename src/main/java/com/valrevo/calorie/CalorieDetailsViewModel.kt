package com.valrevo.calorie

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.state.HealthRangeViewModel
import com.valrevo.state.bean.StepsRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

/**
 * One per calorie tab (see [HealthRangeViewModel]): [stepsData] holds the steps and calories of
 * the range around the date shown.
 */
@HiltViewModel
class CalorieDetailsViewModel @Inject constructor(
    app: Application,
    private val model: CalorieDetailsModel,
    userModel: UserModel
) : HealthRangeViewModel<CalorieDetailsModel>(app, model, userModel) {

    val stepsData = MutableLiveData<StepsRespData>()

    fun setDate(date: Date) {
        selectedDate.value = date
        loadData()
    }

    override fun loadData() = load(stepsData, model::requestCalories, model::queryCalories)
}
