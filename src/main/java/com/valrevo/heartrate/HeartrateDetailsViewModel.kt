/*
 * Holds the state of one heart-rate tab and turns its data into chart bars. Callers set the range
 * with setDateType. setDate, previousDate and nextDate then update selectedDate and reload.
 * loadData posts the result to heartRateData, and setChartData draws a list of records on a
 * BarChart as floating bars from lowest to highest rate.
 */
package com.valrevo.heartrate

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * One per heart-rate tab: [setDateType] gives its range ("day", "week", "month" or "year"),
 * [selectedDate] the date shown and [heartRateData] the data of the range around it.
 */
@HiltViewModel
class HeartrateDetailsViewModel @Inject constructor(
    app: Application,
    private val model: HeartrateDetailsModel,
    private val userModel: UserModel
) : BaseViewModel<HeartrateDetailsModel>(app, model) {

    /**
     * Starts at the current time; loadData and shift also fall back to the current time if it is
     * ever null.
     */
    val selectedDate = MutableLiveData(Date())

    val heartRateData = MutableLiveData<HeartRateRespData>()

    /**
     * setDateType does not reload, so it must be called before the first load for the range to
     * take effect.
     */
    private var dateType = "day"

    fun setDateType(type: String) {
        dateType = type
    }

    fun setDate(date: Date) {
        selectedDate.value = date
        loadData()
    }

    fun previousDate() {
        selectedDate.value = shift(-1)
        loadData()
    }

    fun nextDate() {
        selectedDate.value = shift(1)
        loadData()
    }

    /**
     * 有云端健康数据授权时从服务器读取，否则（或请求失败时）读本地数据库。
     */
    fun loadData() {
        // The date and ids are read before launch, so a later date change does not alter a request
        // already running.
        val date = selectedDate.value ?: Date()
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true) {
            // Any exception from the request, or a response with null data, falls through to the
            // database.
            val remote = if (userModel.isHealthDataAllowed()) {
                try {
                    model.requestHeartRate(userId, deviceId, date, dateType).data
                } catch (e: Exception) {
                    null
                }
            } else null
            heartRateData.value = remote ?: model.queryHeartRate(userId, deviceId, date, dateType)
        }
    }

    /**
     * Draws one floating bar per record, from its lowest to its highest rate, in the slot of its
     * weekday (week), day (month) or month (year).
     */
    fun setChartData(chart: BarChart, records: List<HeartRateRecord>) {
        val entries = records.map { record ->
            val low = record.minHeartRate.toFloat()
            // A stacked entry: a segment from 0 to the lowest rate, then one of height max minus
            // min. For example, min 58 and max 96 give stacks 58 and 38. The x value slot + 0.5
            // centres the bar in its slot, and coerceAtLeast stops a record with max below min
            // from producing a negative segment.
            BarEntry(slotOf(record) + 0.5f, floatArrayOf(low, (record.heartRate - low).coerceAtLeast(0f))).apply {
                /**
                 * Attaching the record lets chart callbacks read it back from the entry.
                 */
                data = record
            }
        }
        val dataSet = BarDataSet(entries, "").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            // Colours apply to the stack segments in order: the segment from 0 to the minimum is
            // transparent, so only the range shows.
            setColors(Color.TRANSPARENT, ContextCompat.getColor(getApplication(), R.color.heartrate_marker_line))
            setDrawValues(false)
            // An alpha of 0 leaves a selected bar drawn like the others.
            highLightAlpha = 0
        }
        // barWidth is measured in x units, so these are fractions of one slot.
        chart.data = BarData(dataSet).apply { barWidth = if (dateType == "month") 0.6f else 0.4f }
        chart.invalidate()
    }

    /** Left edge of the record's slot on the x axis. */
    private fun slotOf(record: HeartRateRecord): Float = when (dateType) {
        "week" -> {
            // Calendar months are 0-based, hence month - 1. Monday (2) gives (2+5)%7 = 0 and
            // Sunday (1) gives 6.
            val cal = Calendar.getInstance().apply { set(record.year, record.month - 1, record.day) }
            // 周一为 0，周日为 6
            ((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7).toFloat()
        }
        "month" -> record.day.toFloat()
        else -> record.month.toFloat()
    }

    /**
     * Moves the date by step units of the current range. Calendar.add clamps the day, so a 31st
     * plus one month lands on the last day of a shorter month.
     */
    private fun shift(step: Int): Date {
        val cal = Calendar.getInstance().apply { time = selectedDate.value ?: Date() }
        when (dateType) {
            "week" -> cal.add(Calendar.DAY_OF_YEAR, 7 * step)
            "month" -> cal.add(Calendar.MONTH, step)
            "year" -> cal.add(Calendar.YEAR, step)
            else -> cal.add(Calendar.DAY_OF_YEAR, step)
        }
        return cal.time
    }
}
