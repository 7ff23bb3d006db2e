package com.valrevo.spo

import android.app.Application
import android.graphics.Color
import androidx.annotation.DimenRes
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.user.UserModel
import com.valrevo.widget.scatterchart.HollowCircleScatterShapeRenderer
import com.valrevo.widget.scatterchart.LineScatterShapeRenderer
import com.valrevo.widget.scatterchart.RectangleScatterShapeRenderer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * One per blood-oxygen tab. [requestData] reads the range ("day", "week", "month" or "year")
 * around a date: the summary goes to [metaLiveData], the chart points to [listLiveData], and
 * whether there is nothing to show to [emptyLiveData].
 */
@HiltViewModel
class SpoDetailsViewModel @Inject constructor(
    app: Application,
    private val model: SpoDetailsModel,
    private val userModel: UserModel
) : BaseViewModel<SpoDetailsModel>(app, model) {

    val metaLiveData = MutableLiveData<SpoRespData.Meta?>()

    val listLiveData = MutableLiveData<MutableList<SpoRespData.Chart>?>()

    val emptyLiveData = MutableLiveData<Boolean>()

    /**
     * [date] is "yyyy-MM-dd" (a shorter "yyyy-MM" or "yyyy" means its first day).
     * 有云端健康数据授权时从服务器读取，否则（或请求失败时）读本地数据库。
     */
    fun requestData(date: String, range: String) {
        val day = parseDate(date)
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(true) {
            val remote = if (userModel.isHealthDataAllowed()) {
                try {
                    model.requestSpo(userId, deviceId, day, range).data
                } catch (e: Exception) {
                    null
                }
            } else null
            val data = remote ?: model.querySpo(userId, deviceId, day, range)
            val empty = data.records.isNullOrEmpty() || (data.meta?.count ?: 0) <= 0
            metaLiveData.value = data.meta
            emptyLiveData.value = empty
            listLiveData.value = if (empty) null else data.records
        }
    }

    /**
     * Draws the points on the chart's right axis: one reading as a hollow circle, several equal ones
     * as a short line, a spread as a bar from its lowest to its highest value. x is the minute of the
     * day (day), the weekday slot 1..8 (week), the day (month) or the month (year); each point's
     * entry carries a [SpoRecord] for the marker. The three sizes are the shapes' widths.
     */
    fun drawChart(
        chart: ScatterChart,
        items: List<*>?,
        range: String,
        @DimenRes circleSize: Int,
        @DimenRes lineSize: Int,
        @DimenRes rectangleSize: Int
    ) {
        val circleEntries = ArrayList<Entry>()
        val lineEntries = ArrayList<Entry>()
        val rectangleEntries = ArrayList<Entry>()
        items.orEmpty().filterIsInstance<SpoRespData.Chart>().forEach { point ->
            val record = SpoRecord().apply {
                year = point.year
                month = point.month
                day = point.day
                count = point.count
                min = point.min
                max = point.max
                avg = point.avg
                value = if (point.value > 0) point.value else point.avg
                minute_offset = point.minute_offset
            }
            val y = (if (record.avg > 0) record.avg else record.value).toFloat()
            if (y <= 0f) return@forEach
            val entry = Entry(xOf(point, range), y, record)
            when {
                record.count > 1 && record.max > record.min -> rectangleEntries.add(entry)
                record.count > 1 -> lineEntries.add(entry)
                else -> circleEntries.add(entry)
            }
        }
        val res = chart.context.resources
        val strokeWidth = res.getDimension(R.dimen.dp_1)
        val lineColor = chart.context.getColor(R.color.spo_marker_line)
        val circleSet = ScatterDataSet(circleEntries, "").apply {
            setShapeRenderer(HollowCircleScatterShapeRenderer(strokeWidth))
            color = lineColor
            scatterShapeSize = res.getDimension(circleSize)
        }
        val lineSet = ScatterDataSet(lineEntries, "").apply {
            setShapeRenderer(LineScatterShapeRenderer(strokeWidth))
            color = lineColor
            scatterShapeSize = res.getDimension(lineSize)
        }
        val rectangleSet = ScatterDataSet(rectangleEntries, "").apply {
            setShapeRenderer(RectangleScatterShapeRenderer(chart.axisRight.axisMaximum, chart))
            color = chart.context.getColor(R.color.spo_chart_line)
            scatterShapeSize = res.getDimension(rectangleSize)
        }
        val sets = mutableListOf<IScatterDataSet>()
        listOf(circleSet, lineSet, rectangleSet).forEach {
            it.axisDependency = YAxis.AxisDependency.RIGHT
            it.highLightColor = Color.TRANSPARENT
            sets.add(it)
        }
        chart.data = ScatterData(sets).apply { setDrawValues(false) }
        chart.invalidate()
    }

    private fun xOf(point: SpoRespData.Chart, range: String): Float = when (range) {
        "week" -> {
            val cal = Calendar.getInstance().apply { set(point.year, point.month - 1, point.day) }
            // 周一在 1..2 之间，周日在 7..8 之间
            (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1.5f
        }
        "month" -> point.day + 0.5f
        "year" -> point.month + 0.5f
        else -> point.minute_offset.toFloat()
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
