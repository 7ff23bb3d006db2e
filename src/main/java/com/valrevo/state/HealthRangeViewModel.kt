/*
 * Base for health-screen view models that step a selected date by day, week, month or year.
 * setRange sets the unit that shift uses; any unknown string moves by one day. previousPeriod and
 * nextPeriod update selectedDate first and then call the subclass's loadData. A subclass can use
 * load to fill a LiveData from the server or from the database.
 */
package com.valrevo.state

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.user.UserModel
import java.util.Calendar
import java.util.Date

/**
 * One per tab of a health screen: [setRange] gives its range ("day", "week", "month" or "year"),
 * [selectedDate] the date shown; [previousPeriod] / [nextPeriod] move it by one range and
 * [loadData] loads the range around it.
 */
abstract class HealthRangeViewModel<M : BaseModel>(
    app: Application,
    model: M,
    private val userModel: UserModel
) : BaseViewModel<M>(app, model) {

    val selectedDate = MutableLiveData(Date())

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

    abstract fun loadData()

    /**
     * 有云端健康数据授权时从服务器读取（[request]），否则（或请求失败时）读本地数据库（[query]），
     * 结果放进 [data]。
     */
    protected fun <T> load(
        data: MutableLiveData<T>,
        request: suspend (userId: Long, deviceId: Long, date: Date, range: String) -> BaseResponse<T>,
        query: suspend (userId: Long, deviceId: Long, date: Date, range: String) -> T
    ) {
        // Captured before launching, so the request uses the user, device, date and range current
        // when load was called.
        val date = selectedDate.value ?: Date()
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true) {
            val remote = if (userModel.isHealthDataAllowed()) {
                try {
                    // A missing body or an exception both fall back to the local query.
                    request(userId, deviceId, date, range).data
                } catch (e: Exception) {
                    null
                }
            } else null
            data.value = remote ?: query(userId, deviceId, date, range)
        }
    }

    private fun shift(step: Int): Date {
        val cal = Calendar.getInstance().apply { time = selectedDate.value ?: Date() }
        // Calendar clamps month and year moves to the last valid day, so day 31 plus one month in
        // a 30-day month lands on day 30.
        when (range) {
            "week" -> cal.add(Calendar.DAY_OF_YEAR, 7 * step)
            "month" -> cal.add(Calendar.MONTH, step)
            "year" -> cal.add(Calendar.YEAR, step)
            else -> cal.add(Calendar.DAY_OF_YEAR, step)
        }
        return cal.time
    }
}
