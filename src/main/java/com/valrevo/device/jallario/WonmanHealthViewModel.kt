package com.valrevo.device.jallario

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.device.jallario.v2.DateType
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.util.SortedMap
import javax.inject.Inject

/**
 * 女性健康（旧版）：经期设置、提醒设置，以及由设置推算的日历。
 *
 * The settings screens hand their [WomenHealData] to [setHealthData] and edit it in place; the
 * calendar screen loads it with [loadHealthData] ([healthDataLiveData] stays null until period
 * length, cycle and last period are known) and gets the day marks from [dateTypesLiveData].
 */
@HiltViewModel
class WonmanHealthViewModel @Inject constructor(
    app: Application,
    private val model: WonmanHealthModel,
    private val userModel: UserModel,
    private val localConfigModel: LocalConfigModel
) : BaseViewModel<WonmanHealthModel>(app, model) {

    val healthDataLiveData = MutableLiveData<WomenHealData?>()

    val dateTypesLiveData = MutableLiveData<SortedMap<LocalDate, DateType>>()

    private var healthData: WomenHealData? = null

    /** Reads the settings: the server's when signed in, else the local copy. */
    fun loadHealthData() {
        launch(false) {
            localConfigModel.loadWomenHealData()
            var data = localConfigModel.womenHealData
            if (userModel.userId > 0 && !userModel.isVisitor()) {
                try {
                    model.getWomenHealth().data?.let {
                        data = it
                        localConfigModel.saveWomenHealData(it)
                    }
                } catch (e: Exception) {
                    // 读不到服务器时用本地的
                }
            }
            setHealthData(data)
            publish()
        }
    }

    fun setHealthData(data: WomenHealData?) {
        healthData = data ?: healthData ?: WomenHealData()
    }

    fun currentHealthData(): WomenHealData? = healthData

    /** true once period length, cycle and last period are set. */
    fun isComplete(): Boolean = healthData?.let {
        it.menstrualDuration > 0 && it.cycleTime > 0 && !it.lastDate.isNullOrEmpty()
    } ?: false

    /** Saves locally and on the server, then recomputes the calendar. */
    fun saveHealthData() {
        val data = healthData ?: return
        data.userId = userModel.userId
        localConfigModel.saveWomenHealData(data)
        publish()
        launch(false) {
            if (userModel.userId > 0 && !userModel.isVisitor()) model.saveWomenHealth(data)
        }
    }

    private fun publish() {
        val data = healthData?.takeIf { isComplete() }
        healthDataLiveData.value = data
        data?.let { dateTypesLiveData.value = WomenHealthViewModel_v2.buildDateTypes(it) }
    }

    // ---- 经期设置 ----

    fun getMenstrualDuration(): Int = healthData?.menstrualDuration?.takeIf { it > 0 } ?: 7

    fun setMenstrualDuration(days: Int) {
        edit().menstrualDuration = days
    }

    fun getCycleTime(): Int = healthData?.cycleTime?.takeIf { it > 0 } ?: 28

    fun setCycleTime(days: Int) {
        edit().cycleTime = days
    }

    fun getLastDate(): String? = healthData?.lastDate

    /** The start of the last period, "yyyy-MM-dd"; it becomes the newest recorded period. */
    fun saveLastDate(date: String) {
        val data = edit()
        data.lastDate = date
        val periods = data.periods ?: mutableListOf<WomenHealData.Period>().also { data.periods = it }
        if (periods.none { it.startDate == date }) periods.add(WomenHealData.Period(date))
        periods.sortBy { it.startDate }
    }

    // ---- 提醒设置 ----

    fun menstrualRemindDay(): Int = healthData?.menstrualRemindDays ?: 0

    fun setMenstrualRemindDay(days: Int) {
        edit().menstrualRemindDays = days
    }

    fun ovulationRemindDay(): Int = healthData?.ovulationRemindDays ?: 0

    fun setOvulationRemindDay(days: Int) {
        edit().ovulationRemindDays = days
    }

    fun remindTime(): String? = healthData?.remindTime

    fun setRemindTime(time: String) {
        edit().remindTime = time
    }

    /** When the next period reminder comes: "yyyy-MM-dd HH:mm". */
    fun menstrualRemindTimeText(): String =
        remindText(nextPeriodStart()?.minusDays(menstrualRemindDay().toLong()))

    /** When the next ovulation-day reminder comes: "yyyy-MM-dd HH:mm". */
    fun ovulationRemindTimeText(): String =
        remindText(nextPeriodStart()?.let {
            if (it.minusDays(14).isBefore(LocalDate.now())) it.plusDays(getCycleTime().toLong()) else it
        }?.minusDays(14L + ovulationRemindDay()))

    /** The first predicted period start after today. */
    private fun nextPeriodStart(): LocalDate? {
        val last = healthData?.lastDate?.let {
            try {
                LocalDate.parse(it.take(10))
            } catch (e: Exception) {
                null
            }
        } ?: return null
        val cycle = getCycleTime().toLong()
        var next = last.plusDays(cycle)
        val today = LocalDate.now()
        while (!next.isAfter(today)) next = next.plusDays(cycle)
        return next
    }

    private fun remindText(day: LocalDate?): String {
        day ?: return "--"
        val time = remindTime()?.let {
            try {
                LocalTime.parse(it.take(5))
            } catch (e: Exception) {
                null
            }
        } ?: LocalTime.of(9, 0)
        return String.format("%s %02d:%02d", day, time.hour, time.minute)
    }

    private fun edit(): WomenHealData = healthData ?: WomenHealData().also { healthData = it }
}
