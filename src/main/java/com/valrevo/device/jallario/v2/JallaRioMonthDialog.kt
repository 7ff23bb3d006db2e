/*
 * Shows a dialog listing months grouped under year headers and reports the month that is tapped.
 * Callers pass the list to setMonthList and the callback to setOnMonthSelectListener. convertView
 * then builds a MultiTypeAdapter over that list, binding GroupItem to YearGroupBinder and
 * MonthItem to MonthItemBinder, and scrolls to the first month flagged current. The click lambda
 * reads onMonthSelect only when a tap happens, so a listener set after binding still receives
 * taps.
 */
package com.valrevo.device.jallario.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.GroupItem
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import java.time.format.DateTimeFormatter

/**
 * 月份选择：按年分组的月份列表，点一个月份回调 [setOnMonthSelectListener]。
 * Months with a recorded period are drawn in the period colour, the shown month in bold.
 */
class JallaRioMonthDialog : BaseDialog() {

    private var monthList: List<Any> = emptyList()
    private var onMonthSelect: ((JallaRioMonthDialog, MonthItem) -> Unit)? = null

    companion object {
        /**
         * Calls setShowBottom(true); chain setMonthList and setOnMonthSelectListener on the
         * result.
         */
        fun newInstance(): JallaRioMonthDialog = JallaRioMonthDialog().apply {
            setShowBottom(true)
        }
    }

    /** Year headers ([GroupItem]) and [MonthItem]s, in order. */
    fun setMonthList(list: List<Any>): JallaRioMonthDialog {
        // monthList is read only in convertView, when the adapter's items are filled.
        monthList = list
        return this
    }

    fun setOnMonthSelectListener(listener: (JallaRioMonthDialog, MonthItem) -> Unit): JallaRioMonthDialog {
        onMonthSelect = listener
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_jalla_rio_month

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rvMonth)
        val adapter = MultiTypeAdapter()
        adapter.register(GroupItem::class.java, YearGroupBinder())
        adapter.register(MonthItem::class.java, MonthItemBinder().apply {
            // Each tap passes this dialog and the tapped MonthItem to the listener; with no
            // listener set, nothing happens.
            setOnItemClickListener(OnItemClickListener { month -> onMonthSelect?.invoke(this@JallaRioMonthDialog, month) })
        })
        adapter.items = monthList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // 打开时定位到当前月份
        val current = monthList.indexOfFirst { it is MonthItem && it.isCurrent }
        // indexOfFirst gives -1 when no month is current, and in that case no scroll is made.
        if (current >= 0) recyclerView.scrollToPosition(current)
    }

    private class MonthItemBinder : BaseItemViewBinder<MonthItem, MonthItemBinder.ItemHolder>() {

        /**
         * One formatter is shared by every row: a four-digit year, a dot, then a two-digit month.
         */
        private val formatter = DateTimeFormatter.ofPattern("yyyy.MM")

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder =
            ItemHolder(inflater.inflate(R.layout.dialog_jalla_rio_month_item, parent, false), mItemClickListener)

        inner class ItemHolder(view: View, listener: OnItemClickListener<MonthItem>?) :
            BaseViewHolder<MonthItem>(view, listener) {
            private val monthView: TextView? = view.findViewById(R.id.tvMonth)

            override fun bindData(model: MonthItem) {
                // monthView is null if the row layout lacks tvMonth, so every call here is
                // null-safe. Months with a period get the period colour, and the current month
                // gets fake-bold text.
                monthView?.text = formatter.format(model.yearMonth)
                monthView?.setTextColor(
                    itemView.context.getColor(if (model.hasPeriod) R.color.wh_menstrual_period_color else R.color.text_common_color)
                )
                monthView?.paint?.isFakeBoldText = model.isCurrent
            }
        }
    }
}
