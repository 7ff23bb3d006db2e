package com.valrevo.widget

import android.widget.TextView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The x axis and date label of the month pages of the health screens: day d of the month has the
 * slot d..d+1.
 */
object MonthAxis {

    /** Labels [xAxis] with the days of the month; ticks past the last day read as the last day. */
    fun setUp(xAxis: XAxis) {
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val day = value.toInt()
            when {
                day < 1 -> ""
                day > axis.axisMaximum - 1 -> String.format(Locale.getDefault(), "%02d", (axis.axisMaximum - 1).toInt())
                else -> String.format(Locale.getDefault(), "%02d", day)
            }
        }
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 32f
    }

    /**
     * Shows the month of [date] in [label], for example 2024.02.01-2024.02.29, and gives [xAxis]
     * one slot per day of it.
     */
    fun show(date: Date, label: TextView, xAxis: XAxis) {
        val cal = Calendar.getInstance().apply { time = date }
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        label.text = String.format(Locale.getDefault(), "%04d.%02d.%02d-%04d.%02d.%02d", year, month, 1, year, month, days)
        xAxis.axisMaximum = days + 1f
    }
}
