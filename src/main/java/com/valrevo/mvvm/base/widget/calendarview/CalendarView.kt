/*
 * Shows a horizontally scrolling, page-snapping list of month grids and reports which month has
 * settled in view. setup builds one CalendarMonth per month and installs a fresh MonthAdapter,
 * which reads the shared months list and dayBinder to inflate cells and bind each CalendarDay.
 * Scroll-idle events and scrollToMonth both go through reportVisibleMonth, which uses lastReported
 * so monthScrollListener hears only a change of month. dayBinder may be set before or after setup;
 * until both are present, pages show no cells.
 */
package com.valrevo.mvvm.base.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarMonth
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A month calendar paged horizontally, one month per page. Each day cell is inflated from
 * [dayViewResource] (layout attribute `cv_dayViewResource`) and filled by [dayBinder].
 * Call [setup] with the month range and the order of the week days first.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Layout inflated for every day cell; init reads it from the attributes or else looks up a
     * layout by name in the app's package.
     */
    var dayViewResource: Int = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            // Rebinding every page lets each holder see the new binder through the identity check
            // in onBindViewHolder and rebuild its cells; before setup there is no adapter and
            // nothing happens.
            adapter?.notifyDataSetChanged()
        }

    /** Called with the month that settles in view after a scroll. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    /**
     * One entry per month of setup's range, in order; adapter positions index straight into it.
     */
    private var months: List<CalendarMonth> = emptyList()
    /**
     * Month last passed to monthScrollListener, so repeated idle events on the same page report
     * nothing; setup clears it so the first settle afterwards reports again.
     */
    private var lastReported: YearMonth? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // A value that is not a resource reference gives 0, which the fallback below then
                // replaces.
                if (attrs.getAttributeName(i) == "cv_dayViewResource") {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        if (dayViewResource == 0) {
            dayViewResource = resources.getIdentifier("example_calendar_day", "layout", context.packageName)
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Snapping makes each scroll come to rest on a single month page.
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only at idle avoids a callback for every month passed during a fling.
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    /**
     * Both ends are included, and an end before the start gives an empty calendar. daysOfWeek sets
     * the column order of every grid; starting it with SUNDAY puts Sundays in column 0. The new
     * adapter replaces any old one, so all pages are rebuilt.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, daysOfWeek: List<DayOfWeek>) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list.add(buildMonth(month, daysOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        lastReported = null
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        // A month outside the range given to setup is ignored.
        if (index < 0) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        // Posted so the report runs after the layout pass that applies the scroll, when visible
        // positions are current.
        post { reportVisibleMonth() }
    }

    fun notifyDateChanged(date: LocalDate) {
        // A date also matches as a leading or trailing cell, so a date at a month's edge refreshes
        // two pages.
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    private fun reportVisibleMonth() {
        // Takes the fully visible page, or during a scroll the first partly visible one; with no
        // items both give -1, and getOrNull then returns null.
        val index = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            .takeIf { it >= 0 } ?: (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val month = months.getOrNull(index) ?: return
        if (month.yearMonth != lastReported) {
            lastReported = month.yearMonth
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(month: YearMonth, daysOfWeek: List<DayOfWeek>): CalendarMonth {
        val first = month.atDay(1)
        // The 1st's column in daysOfWeek, or 0 if that day is missing from the list. With a
        // Monday-first list and a 1st on a Wednesday, offset is 2, so the grid opens with two
        // PREVIOUS_MONTH cells.
        val offset = daysOfWeek.indexOf(first.dayOfWeek).coerceAtLeast(0)
        var date = first.minusDays(offset.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        // The first row may begin in the previous month, so isEmpty forces it; later rows are
        // added only while they start inside the month. This gives 4 rows (a 28-day month starting
        // on the first column) to 6 (31 days with offset 6).
        while (weeks.isEmpty() || YearMonth.from(date) == month) {
            val week = ArrayList<CalendarDay>(7)
            repeat(7) {
                val owner = when {
                    // Checked first: every date before the 1st belongs to the previous month.
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(date) == month -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                week.add(CalendarDay(date, owner))
                date = date.plusDays(1)
            }
            weeks.add(week)
        }
        return CalendarMonth(month, weeks)
    }

    /**
     * A vertical page of row layouts; containers holds one per cell in row-major order, and binder
     * is the DayBinder that created them.
     */
    private class MonthHolder(val page: LinearLayout) : ViewHolder(page) {
        val containers = ArrayList<ViewContainer>()
        var binder: DayBinder<*>? = null
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val page = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(page)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val binder = dayBinder ?: return
            // Grids have 28, 35 or 42 cells, so a recycled page from a month with a different row
            // count, or one built by another binder, is rebuilt from scratch.
            val cellCount = month.weekDays.size * 7
            if (holder.containers.size != cellCount || holder.binder !== binder) {
                holder.page.removeAllViews()
                holder.containers.clear()
                val inflater = LayoutInflater.from(holder.page.context)
                repeat(month.weekDays.size) {
                    val row = LinearLayout(holder.page.context).apply { orientation = LinearLayout.HORIZONTAL }
                    repeat(7) {
                        val cell = inflater.inflate(dayViewResource, row, false)
                        // Width 0 with weight 1 shares each row equally among its seven cells.
                        row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        holder.containers.add(binder.create(cell))
                    }
                    holder.page.addView(row)
                }
                holder.binder = binder
            }
            @Suppress("UNCHECKED_CAST")
            val typed = binder as DayBinder<ViewContainer>
            // flatten yields cells row by row, the order in which the containers were added, so
            // index i pairs each day with its own cell.
            month.weekDays.flatten().forEachIndexed { i, day -> typed.bind(holder.containers[i], day) }
        }
    }
}
