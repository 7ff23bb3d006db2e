/*
 * Renders year header rows in a multitype list. Each view holder inflates the month-group layout,
 * receives the binder's click listener when it is created, and shows the item's year.
 */
package com.valrevo.device.jallario.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calendar.GroupItem
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class YearGroupBinder : BaseItemViewBinder<GroupItem, YearGroupBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.dialog_woman_health_month_group, parent, false)
        // mItemClickListener is read at creation time. A listener assigned after a holder is built
        // does not reach that holder.
        return ViewHolder(view, mItemClickListener)
    }

    inner class ViewHolder(
        rootView: View,
        listener: ItemClickListener<GroupItem>?
    ) : BaseViewHolder<GroupItem>(rootView, listener) {
        /**
         * Because the lookup is nullable, a layout without tvYear leaves the row blank instead of
         * failing.
         */
        private val yearView: TextView? = rootView.findViewById(R.id.tvYear)

        override fun bindData(model: GroupItem) {
            // The year is zero-padded to four digits, so 987 becomes 0987.
            yearView?.text = String.format("%04d", model.year)
        }
    }

}
