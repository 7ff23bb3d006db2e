package com.valrevo.device.jallario.v2

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.calendar.CalendarSettings
import app.calendar.GroupItem
import com.valrevo.database.entities.DBWomenHealth
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.jallario.WonmanHealthModel
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.state.bean.WomenHealthState
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.util.SortedMap
import java.util.TreeMap
import javax.inject.Inject

/**
 * 女性健康（日历版）：经期设置、经期记录和由它们推算的日历（经期、预测经期、易孕期、排卵日）。
 *
 * [healthDataLiveData] holds the settings (null until period length, cycle and last period are
 * known), [dateTypesLiveData] what each calendar day is, [todayStateLiveData] the text for today.
 * [loadStateLiveData] is 1 once the data is loaded and 2 when it could not be.
 * The settings are kept locally ([LocalConfigModel]) and on the server; each recorded start is
 * also stored in the local database.
 */
@HiltViewModel
class WomenHealthViewModel_v2 @Inject constructor(
    app: Application,
    private val model: WonmanHealthModel,
    private val userModel: UserModel,
    private val localConfigModel: LocalConfigModel
) : BaseViewModel<WonmanHealthModel>(app, model) {

    val healthDataLiveData = MutableLiveData<WomenHealData?>()

    val dateTypesLiveData = MutableLiveData<SortedMap<LocalDate, DateType>>()

    val todayStateLiveData = MutableLiveData<WomenHealthState>()

    val loadStateLiveData = MutableLiveData<Int>()

    /** The data being shown or edited; before the first setting exists, the one being filled in. */
    private var current: WomenHealData? = null

    private var dateTypes: SortedMap<LocalDate, DateType> = TreeMap()

    /** Reads the settings (server first when signed in, else the local copy) and the calendar. */
    fun loadData() {
        launch(false) {
            localConfigModel.loadWomenHealData()
            var data = localConfigModel.womenHealData
            var loaded = true
            if (userModel.userId > 0 && !userModel.isVisitor()) {
                try {
                    val response = model.getWomenHealth()
                    if (response.isSuccess) {
                        response.data?.let {
                            data = it
                            localConfigModel.saveWomenHealData(it)
                        }
                    } else {
                        loaded = data != null
                    }
                } catch (e: Exception) {
                    loaded = data != null
                }
            }
            current = data
            val complete = data?.takeIf { isComplete(it) }
            healthDataLiveData.value = complete
            complete?.let { handleWomenHealData(it) }
            loadStateLiveData.value = if (loaded) 1 else 2
        }
    }

    fun currentHealthData(): WomenHealData? = current

    /** Takes the settings edited on the settings screen. */
    fun updateHealthData(data: WomenHealData) {
        current = data
        healthDataLiveData.value = data.takeIf { isComplete(it) }
        handleWomenHealData(data)
    }

    /** Saves locally and on the server. */
    fun saveHealthData(data: WomenHealData) {
        data.userId = userModel.userId
        localConfigModel.saveWomenHealData(data)
        launch(false) {
            if (userModel.userId > 0 && !userModel.isVisitor()) model.saveWomenHealth(data)
        }
    }

    /** Recomputes the calendar from [data]; the day marks go to [dateTypesLiveData]. */
    fun handleWomenHealData(data: WomenHealData) {
        dateTypes = buildDateTypes(data)
        dateTypesLiveData.value = dateTypes
    }

    /** Recomputes the calendar after a record changed. */
    fun refresh() {
        current?.let { handleWomenHealData(it) }
    }

    /** Posts the text for [today] to [todayStateLiveData]. */
    fun loadWomenHealthState(context: Context, today: LocalDate) {
        launch(false) { loadTodayState(today, context) }
    }

    /** Today, when it is marked, else the next marked day. */
    fun getTodayEntry(today: LocalDate): Map.Entry<LocalDate, DateType>? {
        val map = dateTypes
        map[today]?.let { type -> return java.util.AbstractMap.SimpleEntry(today, type) }
        return map.tailMap(today).entries.firstOrNull()
    }

    fun getPeriodLength(): Int = getMenstrualDuration()

    // ---- settings ----

    fun initData(data: WomenHealData?) {
        current = data ?: current ?: WomenHealData()
    }

    fun getMenstrualDuration(): Int = current?.menstrualDuration?.takeIf { it > 0 } ?: 7

    fun setMenstrualDuration(days: Int) {
        editable().menstrualDuration = days
    }

    fun getCycleTime(): Int = current?.cycleTime?.takeIf { it > 0 } ?: 28

    fun setCycleTime(days: Int) {
        editable().cycleTime = days
    }

    /** Sets the start of the last period ("yyyy-MM-dd"). */
    fun updateBirthday(date: String) {
        val data = editable()
        data.lastDate = date
        data.periods?.takeIf { it.isNotEmpty() }?.let { list ->
            if (list.none { it.startDate == date }) {
                list.add(WomenHealData.Period(date))
                list.sortBy { it.startDate }
                storeStart(date)
            }
        }
    }

    fun isRemindEnabled(): Boolean = current?.remindEnabled ?: false

    fun setRemindEnabled(enabled: Boolean) {
        editable().remindEnabled = enabled
    }

    fun getMenstrualRemindDays(): Int = current?.menstrualRemindDays ?: 0

    fun setMenstrualRemindDays(days: Int) {
        editable().menstrualRemindDays = days
    }

    fun getOvulationRemindDays(): Int = current?.ovulationRemindDays ?: 0

    fun setOvulationRemindDays(days: Int) {
        editable().ovulationRemindDays = days
    }

    fun getRemindTime(): String? = current?.remindTime

    fun setRemindTime(time: String) {
        editable().remindTime = time
    }

    /** Saves the settings being edited, then runs [onSaved]. */
    fun saveData(onSaved: () -> Unit) {
        current?.let { saveHealthData(it) }
        onSaved()
    }

    /** true while the settings screen for a first use is shown. */
    fun needsMenstrualCheck(): Boolean = healthDataLiveData.value == null

    /**
     * Once period length, cycle and last period are all given, the first period is recorded, the
     * calendar is computed and [callback] runs.
     */
    fun ensureMenstrualParams(callback: (Boolean) -> Unit) {
        val data = current ?: return
        if (data.menstrualDuration <= 0 || data.cycleTime <= 0 || data.lastDate.isNullOrEmpty()) return
        if (data.periods.isNullOrEmpty()) {
            data.periods = mutableListOf(WomenHealData.Period(data.lastDate!!))
            storeStart(data.lastDate!!)
        }
        handleWomenHealData(data)
        callback(true)
    }

    /** Saves and leaves. */
    fun confirmBack(doExit: () -> Unit) {
        current?.takeIf { isComplete(it) }?.let { saveHealthData(it) }
        doExit()
    }

    // ---- records ----

    /** The recorded periods, oldest first, as calendar records. */
    fun loadRecords(month: YearMonth?, callback: (List<CalendarSettings>) -> Unit) {
        val cycle = getCycleTime().toLong()
        val periodDays = getMenstrualDuration().toLong()
        val records = periods().mapNotNull { period ->
            val start = parseDate(period.startDate) ?: return@mapNotNull null
            CalendarSettings().apply {
                displayMonth = month
                startDate = start
                endDate = period.endDate?.let { parseDate(it) }
                selectedDate = start.plusDays(cycle).minusDays(14)
                pageLength = cycle
                weekLength = periodDays
            }
        }.sortedWith(CalendarDateComparator<CalendarSettings>())
        callback(records)
    }

    fun addRecord(record: CalendarSettings) {
        val start = record.startDate ?: return
        val list = periods()
        list.removeAll { it.startDate == start.toString() }
        list.add(WomenHealData.Period(start.toString(), record.endDate?.toString()))
        storeStart(start.toString())
        recordsChanged(list)
    }

    /** Replaces the record that started on [oldStartDate]. */
    fun updateRecord(record: CalendarSettings, oldStartDate: String) {
        val start = record.startDate ?: return
        val list = periods()
        list.removeAll { it.startDate == oldStartDate || it.startDate == start.toString() }
        list.add(WomenHealData.Period(start.toString(), record.endDate?.toString()))
        if (oldStartDate != start.toString()) removeStart(oldStartDate)
        storeStart(start.toString())
        recordsChanged(list)
    }

    fun deleteRecord(record: CalendarSettings) {
        val start = record.startDate?.toString() ?: return
        val list = periods()
        list.removeAll { it.startDate == start }
        removeStart(start)
        recordsChanged(list)
    }

    /** The months from [start] to [end] under their years, for the month picker. */
    fun loadMonthRange(start: YearMonth, end: YearMonth, currentMonth: YearMonth?, callback: (List<Any>) -> Unit) {
        val withPeriod = periods().mapNotNull { parseDate(it.startDate)?.let { d -> YearMonth.from(d) } }.toSet()
        val items = ArrayList<Any>()
        var month = start
        while (!month.isAfter(end)) {
            if (month == start || month.monthValue == 1) items.add(GroupItem(month.year))
            items.add(MonthItem(month, month in withPeriod, month == currentMonth))
            month = month.plusMonths(1)
        }
        callback(items)
    }

    // ---- helpers ----

    private fun editable(): WomenHealData = current ?: WomenHealData().also { current = it }

    private fun isComplete(data: WomenHealData): Boolean =
        data.menstrualDuration > 0 && data.cycleTime > 0 && !data.lastDate.isNullOrEmpty()

    private fun periods(): MutableList<WomenHealData.Period> {
        val data = editable()
        val list = data.periods ?: mutableListOf<WomenHealData.Period>().also { data.periods = it }
        if (list.isEmpty() && !data.lastDate.isNullOrEmpty()) list.add(WomenHealData.Period(data.lastDate!!))
        return list
    }

    /** Keeps the list in order, makes the newest start the last period and saves. */
    private fun recordsChanged(list: MutableList<WomenHealData.Period>) {
        list.sortBy { it.startDate }
        val data = editable()
        data.periods = list
        data.lastDate = list.lastOrNull()?.startDate
        if (isComplete(data) || list.isEmpty()) saveHealthData(data)
    }

    private fun storeStart(date: String) {
        val userId = userModel.userId
        launch(false) {
            if (model.getData(userId, date) == null) model.insert(DBWomenHealth(userId = userId, menstrualStartDate = date))
        }
    }

    private fun removeStart(date: String) {
        val userId = userModel.userId
        launch(false) {
            model.getData(userId, date)?.let { model.delete(it) }
        }
    }

    companion object {
        /**
         * 每次经期：开始、经期中、结束；排卵日为下次经期前 14 天，易孕期为排卵日前 5 天到后 4 天（共 10 天）。
         * After the last recorded period, the next twelve cycles are predicted. Recorded days win over
         * predicted ones, period days over fertile ones.
         */
        fun buildDateTypes(data: WomenHealData): SortedMap<LocalDate, DateType> {
            val map = TreeMap<LocalDate, DateType>()
            val periodDays = (data.menstrualDuration.takeIf { it > 0 } ?: 7).toLong()
            val cycle = (data.cycleTime.takeIf { it > 0 } ?: 28).toLong()
            val recorded = (data.periods?.takeIf { it.isNotEmpty() }
                ?: data.lastDate?.let { listOf(WomenHealData.Period(it)) } ?: emptyList())
                .mapNotNull { p -> parseDate(p.startDate)?.let { it to p.endDate?.let { e -> parseDate(e) } } }
                .sortedBy { it.first }
            if (recorded.isEmpty()) return map

            fun markFertile(nextStart: LocalDate) {
                val ovulation = nextStart.minusDays(14)
                for (i in 0 until 10L) {
                    val day = ovulation.minusDays(5).plusDays(i)
                    if (map.containsKey(day)) continue
                    map[day] = DateType(if (day == ovulation) DateType.Type.OVULATION_DAY else DateType.Type.FERTILE_PERIOD, i + 1)
                }
            }

            // 预测：最后一次经期之后的十二个周期
            val lastStart = recorded.last().first
            for (k in 1..12L) {
                val start = lastStart.plusDays(k * cycle)
                for (i in 0 until periodDays) map[start.plusDays(i)] = DateType(DateType.Type.PREDICT_PERIOD, i + 1)
            }
            // 记录的经期
            recorded.forEach { (start, recordedEnd) ->
                val end = recordedEnd?.takeIf { !it.isBefore(start) } ?: start.plusDays(periodDays - 1)
                var day = start
                var n = 1L
                while (!day.isAfter(end)) {
                    val type = when (day) {
                        start -> DateType.Type.MENSTRUAL_PERIOD_START
                        end -> DateType.Type.MENSTRUAL_PERIOD_END
                        else -> DateType.Type.MENSTRUAL_PERIOD
                    }
                    map[day] = DateType(type, n++)
                    day = day.plusDays(1)
                }
            }
            // 易孕期：每次经期对应下一次（记录或预测的）经期
            val starts = recorded.map { it.first } + (1..12L).map { lastStart.plusDays(it * cycle) }
            starts.forEachIndexed { index, start ->
                val next = starts.getOrNull(index + 1) ?: start.plusDays(cycle)
                if (next.isAfter(start)) markFertile(next)
            }
            return map
        }

        private fun parseDate(date: String): LocalDate? = try {
            LocalDate.parse(date.take(10))
        } catch (e: Exception) {
            null
        }
    }
}
