package com.valrevo.calorie

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.state.bean.StepsRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * One per calorie tab: [setRange] gives its range ("day", "week", "month" or "year"),
 * [selectedDate] the date shown and [stepsData] the steps and calories of the range around it.
 */
@HiltViewModel
class CalorieDetailsViewModel @Inject constructor(
    app: Application,
    private val model: CalorieDetailsModel,
    private val userModel: UserModel
) : BaseViewModel<CalorieDetailsModel>(app, model) {

    val selectedDate = MutableLiveData(Date())

    val stepsData = MutableLiveData<StepsRespData>()

    private var range = "day"

    fun setRange(range: String) {
        this.range = range
    }

    fun setDate(date: Date) {
        selectedDate.value = date
        loadData()
    }

    fun previousPeriod() {
        selectedDate.value = shift(-1)
        loadData()
    }

    fun nextPeriod() {
        selectedDate.value = shift(1)
        loadData()
    }

    /**
     * 有云端健康数据授权时从服务器读取，否则（或请求失败时）读本地数据库。
     */
    fun loadData() {
        val date = selectedDate.value ?: Date()
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true) {
            val remote = if (userModel.isHealthDataAllowed()) {
                try {
                    model.requestCalories(userId, deviceId, date, range).data
                } catch (e: Exception) {
                    null
                }
            } else null
            stepsData.value = remote ?: model.queryCalories(userId, deviceId, date, range)
        }
    }

    private fun shift(step: Int): Date {
        val cal = Calendar.getInstance().apply { time = selectedDate.value ?: Date() }
        when (range) {
            "week" -> cal.add(Calendar.DAY_OF_YEAR, 7 * step)
            "month" -> cal.add(Calendar.MONTH, step)
            "year" -> cal.add(Calendar.YEAR, step)
            else -> cal.add(Calendar.DAY_OF_YEAR, step)
        }
        return cal.time
    }
}
