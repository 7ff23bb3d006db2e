package com.valrevo.stress

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.stress.bean.StressRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * One per stress tab: [setRange] gives its range ("day", "week", "month" or "year"),
 * [selectedDate] the date shown and [stressData] the stress readings of the range around it.
 */
@HiltViewModel
class StressViewModel @Inject constructor(
    app: Application,
    private val model: StressModel,
    private val userModel: UserModel
) : BaseViewModel<StressModel>(app, model) {

    val selectedDate = MutableLiveData(Date())

    val stressData = MutableLiveData<StressRespData>()

    private var range = "day"

    fun setRange(range: String) {
        this.range = range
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
                    model.requestStress(userId, deviceId, date, range).data
                } catch (e: Exception) {
                    null
                }
            } else null
            stressData.value = remote ?: model.queryStress(userId, deviceId, date, range)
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
