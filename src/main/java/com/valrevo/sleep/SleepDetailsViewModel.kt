package com.valrevo.sleep

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SleepRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * One per sleep tab. [loadData] reads the sleep of the range ("day", "week", "month" or "year")
 * around a date and splits it into the summary ([sleepMetaData]), the chart records
 * ([sleepRecordList]), the quality rows ([sleepQualityList]) and whether there is none
 * ([emptyState]).
 */
@HiltViewModel
class SleepDetailsViewModel @Inject constructor(
    app: Application,
    private val model: SleepDetailsModel,
    private val userModel: UserModel
) : BaseViewModel<SleepDetailsModel>(app, model) {

    val sleepMetaData = MutableLiveData<SleepRespData.MetaBean?>()

    val sleepRecordList = MutableLiveData<List<SleepRecord>?>()

    val sleepQualityList = MutableLiveData<List<SleepQualityItem>>()

    val emptyState = MutableLiveData<Boolean>()

    /**
     * [date] is "yyyy-MM-dd" (a shorter "yyyy-MM" or "yyyy" means its first day).
     * 有云端健康数据授权时从服务器读取，否则（或请求失败时）读本地数据库。
     */
    fun loadData(date: String, range: String) {
        val day = parseDate(date)
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true) {
            val remote = if (userModel.isHealthDataAllowed()) {
                try {
                    model.requestSleep(userId, deviceId, day, range).data
                } catch (e: Exception) {
                    null
                }
            } else null
            val data = remote ?: model.querySleep(userId, deviceId, day, range)
            val empty = data.records.isNullOrEmpty() || ((data.meta?.total_minute ?: 0) <= 0 && (data.meta?.avg_total_minute ?: 0) <= 0)
            sleepMetaData.value = data.meta
            sleepRecordList.value = data.records
            sleepQualityList.value = if (empty) emptyList() else qualityItems(data, range)
            emptyState.value = empty
        }
    }

    /**
     * Week, month and year: one stacked bar per record (deep, light, REM and awake minutes) in the
     * slot of its weekday (x 1..8), day (1..days + 1) or month (1..13).
     */
    fun setChartData(chart: BarChart, range: String, records: List<SleepRecord?>?) {
        val entries = records.orEmpty().filterNotNull().filter { it.total_minute > 0 }.map { record ->
            val slot = when (range) {
                "week" -> {
                    val cal = Calendar.getInstance().apply { set(record.year, record.month - 1, record.day) }
                    (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1f
                }
                "month" -> record.day.toFloat()
                else -> record.month.toFloat()
            }
            val stages = floatArrayOf(
                record.deep_sleep_minute.toFloat(), record.light_sleep_minute.toFloat(),
                record.eye_move_sleep_minute.toFloat(), record.wake_minute.toFloat()
            )
            // A record without its stages is drawn as one bar of its total.
            val vals = if (stages.sum() > 0f) stages else floatArrayOf(record.total_minute.toFloat(), 0f, 0f, 0f)
            BarEntry(slot + 0.5f, vals).apply { data = record }
        }
        val context = getApplication<Application>()
        val dataSet = BarDataSet(entries, "").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            setColors(
                ContextCompat.getColor(context, R.color.state_sleep_deep_color),
                ContextCompat.getColor(context, R.color.state_sleep_light_color),
                ContextCompat.getColor(context, R.color.state_sleep_rem_color),
                ContextCompat.getColor(context, R.color.state_sleep_clear_color)
            )
            setDrawValues(false)
            highLightAlpha = 0
        }
        chart.data = BarData(dataSet).apply { barWidth = if (range == "month") 0.6f else 0.4f }
        chart.invalidate()
    }

    /** 入睡时间、时长、深睡、浅睡和快速眼动各一行。 */
    private fun qualityItems(data: SleepRespData, range: String): List<SleepQualityItem> {
        val meta = data.meta ?: SleepRespData.MetaBean()
        val ratio = data.ratio ?: SleepRespData.Ratio()
        val latency = ratio.timeToFallAsleep ?: meta.start_time ?: ""
        val minutes = if (range == "day") meta.total_minute else meta.avg_total_minute
        return listOf(
            SleepQualityItem(latency, ratio.timeToFallAsleepType.takeIf { it > 0 } ?: latencyTag(latency), 1),
            SleepQualityItem(if (minutes > 0) minutes.toString() else "", ratio.totalMinuteType.takeIf { it > 0 } ?: durationTag(minutes), 2),
            SleepQualityItem(ratio.deepSleepRatio.toString(), ratio.deepSleepRatioType.takeIf { it > 0 } ?: deepTag(ratio.deepSleepRatio), 3),
            SleepQualityItem(ratio.lightSleepRatio.toString(), ratio.lightSleepRatioType.takeIf { it > 0 } ?: higherTag(ratio.lightSleepRatio, 55), 4),
            SleepQualityItem(ratio.eyeMoveSleepRatio.toString(), ratio.eyeMoveSleepRatioType.takeIf { it > 0 } ?: higherTag(ratio.eyeMoveSleepRatio, 30), 5)
        )
    }

    /** Falling asleep by midnight is normal (1), later is late (2); evening hours count as before midnight. */
    private fun latencyTag(time: String): Int {
        val hour = time.substringBefore(':').toIntOrNull() ?: return 0
        return if (hour >= 18 || hour == 0) 1 else 2
    }

    /** 7 to 10 hours is enough (1), less too short (2), more too long (3). */
    private fun durationTag(minutes: Int): Int = when {
        minutes <= 0 -> 0
        minutes < 7 * 60 -> 2
        minutes > 10 * 60 -> 3
        else -> 1
    }

    /** 20 to 60 percent deep sleep is normal (1), less low (2), more high (3). */
    private fun deepTag(percent: Int): Int = when {
        percent <= 0 -> 0
        percent < 20 -> 2
        percent > 60 -> 3
        else -> 1
    }

    private fun higherTag(percent: Int, limit: Int): Int = when {
        percent <= 0 -> 0
        percent > limit -> 2
        else -> 1
    }

    private fun parseDate(date: String): Date {
        val pattern = when (date.length) {
            4 -> "yyyy"
            7 -> "yyyy-MM"
            else -> "yyyy-MM-dd"
        }
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(date.take(10)) ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }
}
