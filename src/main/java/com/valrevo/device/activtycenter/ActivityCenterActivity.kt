/*
 * Lets the user reorder activity-center entries in a grid split into group 0 and group 1, then
 * saves that order on back. Each list from the view model goes through buildItemsWithGroups into
 * one flat list of group headers, entries and empty-group hints, which the MultiTypeAdapter shows
 * and ItemDragCallback edits in place. A drag swaps rows in adapter.items, reassigns the moved
 * entry's groupType by where it lands relative to the group 1 header, and adds or removes hint
 * rows. onBackPressed saves only the entries, in on-screen order, and finishes once save2Json
 * calls back.
 */
package com.valrevo.device.activtycenter

import android.content.Context
import android.os.Bundle
import android.os.Message
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityActivityCenterBinding
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.device.activtycenter.bean.EditActivityCenterGroupBean
import com.valrevo.device.activtycenter.bean.EditActivityCenterHintBean
import com.valrevo.device.activtycenter.viewbinder.ItemEditActivityCenterGroupViewBinder
import com.valrevo.device.activtycenter.viewbinder.ItemEditActivityCenterHintViewBinder
import com.valrevo.device.activtycenter.viewbinder.ItemEditActivityCenterViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import app.ui.ext.showToastRes
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/device_activity_center/activity")
class ActivityCenterActivity : Hilt_ActivityCenterActivity<ActivityCenterViewModel, ActivityActivityCenterBinding>() {

    /**
     * Read from the intent in onPreCreate; styleType is both the grid's column count and the
     * layout style passed to the entry binder.
     */
    private var fromActivityCenterStyle = false
    /**
     * Stays 1, a single column, when the intent has no "style_type" extra.
     */
    private var styleType = 1
    private var adapter = MultiTypeAdapter()

    override fun onPreCreate() {
        super.onPreCreate()
        fromActivityCenterStyle = intent.getBooleanExtra("from_activity_center_style", false)
        styleType = intent.getIntExtra("style_type", 1)
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.itemsLiveData?.observe(this) {
            // Every emission rebuilds the whole list with headers and hints and redraws all rows.
            adapter.items = buildItemsWithGroups(it)
            adapter.notifyDataSetChanged()
        }
        viewModel?.getActivityCenterItems()
    }

    /**
     * Groups entries by groupType in ascending key order, each group led by its header and keeping
     * the entries' original order. An empty group 0 gets a header and hint at the top, and an
     * empty group 1 gets them at the end. Example: an empty list gives [G0, H0, G1, H1]; entries
     * with groupType 1 only give [G0, H0, G1, e, e].
     */
    private fun buildItemsWithGroups(list: List<EditActivityCenterBean>): List<Any> {
        val result = mutableListOf<Any>()
        val groupedItems = list.groupBy { it.groupType }

        groupedItems.entries.sortedBy { it.key }.forEach { (groupType, items) ->
            result.add(EditActivityCenterGroupBean(groupType))
            result.addAll(items)
        }

        // Checked after the loop, so inserting at 0 and 1 puts the group 0 header and hint above
        // any group 1 rows.
        if (!groupedItems.containsKey(0)) {
            result.add(0, EditActivityCenterGroupBean(0))
            result.add(1, EditActivityCenterHintBean(0))
        }
        if (!groupedItems.containsKey(1)) {
            result.add(EditActivityCenterGroupBean(1))
            result.add(EditActivityCenterHintBean(1))
        }
        return result
    }

    override fun inflateBinding(): ActivityActivityCenterBinding {
        return ActivityActivityCenterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackPressed() }
        viewBinding.toolbar.setToolbarTitle(if (fromActivityCenterStyle) R.string.device_application_list else R.string.device_application_center)

        adapter.register(EditActivityCenterBean::class.java, ItemEditActivityCenterViewBinder(styleType))
        adapter.register(EditActivityCenterGroupBean::class.java, ItemEditActivityCenterGroupViewBinder())
        adapter.register(EditActivityCenterHintBean::class.java, ItemEditActivityCenterHintViewBinder())
        // The span count is styleType, so with styleType 4 four entries share a row while headers
        // and hints take all four spans.
        viewBinding.cardsList.layoutManager = GridLayoutManager(this, styleType).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the live adapter.items, so spans stay correct after drags and hint
                    // changes reshape the list.
                    return when (adapter.items[position]) {
                        is EditActivityCenterBean -> 1  // 普通项占一列
                        else -> styleType  // 非 EditActivityCenterBean 类型占满整行
                    }
                }
            }
        }
        viewBinding.cardsList.adapter = adapter
        viewBinding.cardsList.let {
            val callback = ItemDragCallback(adapter, this)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(viewBinding.cardsList)
        }

    }

    /**
     * Drag-only callback: no swipe flags are given and onSwiped does nothing, so rows are only
     * reordered, never removed by swiping.
     */
    class ItemDragCallback(private val adapter: MultiTypeAdapter, var context: Context) : ItemTouchHelper.Callback() {

        /**
         * Only entries may start a drag, in any of the four directions; header and hint rows
         * return 0 and stay fixed.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val position = viewHolder.layoutPosition
            if (adapter.items[position] !is EditActivityCenterBean) return 0
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        override fun onSwiped(viewHolder: ViewHolder, i: Int) {}
        override fun isLongPressDragEnabled(): Boolean {
            return super.isLongPressDragEnabled()
        }

        /**
         * Raises an entry card's elevation while it is dragged; clearView sets it back to 0 when
         * the drag ends.
         */
        override fun onSelectedChanged(holder: ViewHolder?, i: Int) {
            if (i != ItemTouchHelper.ACTION_STATE_IDLE && holder is ItemEditActivityCenterViewBinder.ViewHolder) {
                holder.binding.cardView
                    .cardElevation = holder.itemView
                    .context.resources
                    .getDimension(R.dimen.dp_7)
            }
            super.onSelectedChanged(holder, i)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            if (viewHolder is ItemEditActivityCenterViewBinder.ViewHolder) {
                viewHolder.binding.cardView.cardElevation = 0.0f
            }
        }

        /**
         * Refuses the move when the dragged row is a group header or the target is position 0, so
         * nothing lands above the first row. Entries of type 17 or 18 may not reach or pass the
         * group 1 header, and a toast explains why.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val adapterPosition = viewHolder.adapterPosition
            val adapterPosition2 = target.adapterPosition
            if (isGroupHeader(adapterPosition, adapterPosition2) || adapterPosition2 == 0) {
                return false
            }
            when (val item = adapter.items[adapterPosition]) {
                is EditActivityCenterBean -> {
                    // Items of type 17 and 18 must stay above the header of group 1
                    if (item.type == 17 || item.type == 18) {
                        val index = adapter.items.indexOfFirst { it is EditActivityCenterGroupBean && it.groupType == 1 }
                        if (adapterPosition2 >= index) {
                            context.showToastRes(R.string.activity_center_error_tools_set)
                            return false
                        }
                    }
                }
            }
            // Swapping neighbours one step at a time shifts every row in between by one, matching
            // what notifyItemMoved reports. Example: moving 2 to 5 swaps (2,3), (3,4), (4,5), so
            // the item ends at 5 and rows 3 to 5 each move up one.
            if (adapterPosition < adapterPosition2) {
                for (i in adapterPosition until adapterPosition2) {
                    Collections.swap(adapter.items, i, i + 1)
                }
            } else {
                for (i in adapterPosition downTo adapterPosition2 + 1) {
                    Collections.swap(adapter.items, i, i - 1)
                }
            }
            adapter.notifyItemMoved(adapterPosition, adapterPosition2)
            // Runs after each accepted move, so the entry's group and the hint rows follow its new
            // position before the next step.
            updateGroupHints(adapterPosition2)
            return true
        }


        /**
         * Checks only the source row; it is true when the dragged row is a group header.
         */
        private fun isGroupHeader(from: Int, to: Int): Boolean {
            when (adapter.items[from]) {
                is EditActivityCenterGroupBean -> return true
            }
            return false
        }

        /**
         * Sets the entry at targetPosition to group 1 if it lies after the group 1 header, else
         * group 0, then counts entries per group and finds each hint row. A group with entries
         * loses its hint, and an empty group without one gets it back. Example: from [G0, e, G1,
         * H1], dragging e to index 3 gives [G0, G1, H1, e]; e becomes group 1, H0 goes in at 1 and
         * H1 is removed, leaving [G0, H0, G1, e].
         */
        private fun updateGroupHints(targetPosition: Int) {
            val items = adapter.items
            // Find the index of group 1
            var group1Index = -1
            items.forEachIndexed { index, item ->
                when (item) {
                    is EditActivityCenterGroupBean -> if (item.groupType == 1) {
                        group1Index = index
                    }
                }
            }

            // Update groupType based on position relative to group 1
            when (val movedItem = adapter.items[targetPosition]) {
                is EditActivityCenterBean -> {
                    if (targetPosition > group1Index) {
                        movedItem.groupType = 1  // Position is after group 1
                    } else {
                        movedItem.groupType = 0  // Position is before group 1
                    }
                }
            }

            // Update hints based on items counts in each group
            var group0Count = 0
            var group1Count = 0
            var group0HintIndex = -1
            var group1HintIndex = -1

            items.forEachIndexed { index, item ->
                when (item) {
                    is EditActivityCenterGroupBean -> {
                        var groupType = item.groupType
                    }

                    is EditActivityCenterBean -> {
                        // Any groupType other than 0 counts toward group 1.
                        if (item.groupType == 0) {
                            group0Count++
                        } else {
                            group1Count++
                        }
                    }

                    is EditActivityCenterHintBean -> {
                        if (item.groupType == 0) {
                            group0HintIndex = index
                        } else {
                            group1HintIndex = index
                        }
                    }
                }
            }
            // Handle group0 hint updates
            if (group0Count > 0) {
                if (group0HintIndex > -1) {
                    // Replaces adapter.items with an edited copy and reports the single removal so
                    // the grid animates it.
                    adapter.items = adapter.items.toMutableList().apply { removeAt(group0HintIndex) }
                    adapter.notifyItemRemoved(group0HintIndex)
                }
            } else if (group0HintIndex < 0) {
                // Index 1 is directly under the group 0 header at the top of the list.
                adapter.items = adapter.items.toMutableList().apply { add(1, EditActivityCenterHintBean(0)) }
                adapter.notifyItemInserted(1)
                // That insert pushed every later row down one, so the stored group 1 hint index is
                // raised to keep pointing at the same row.
                if (group1HintIndex >= 1) group1HintIndex++
            }

            // Handle group1 hint updates
            if (group1Count > 0) {
                if (group1HintIndex > -1) {
                    adapter.items = adapter.items.toMutableList().apply { removeAt(group1HintIndex) }
                    adapter.notifyItemRemoved(group1HintIndex)
                }
            } else if (group1HintIndex < 0) {
                adapter.items = adapter.items.toMutableList().apply {
                    add(EditActivityCenterHintBean(1))
                }
                // The group 1 hint is appended, so the notified position is the new last index.
                adapter.notifyItemInserted(adapter.items.lastIndex)
            }
        }

    }

    /**
     * Both system back and the toolbar back action arrive here. Only entries are saved, in
     * on-screen order with the groupType set during drags, while headers and hints are dropped.
     * The activity closes only inside save2Json's callback.
     */
    override fun onBackPressed() {
        val items = adapter.items
        val beanList: MutableList<EditActivityCenterBean> = items.filterIsInstance<EditActivityCenterBean>().toMutableList()
        viewModel?.save2Json(beanList) { finish() }
    }

    /**
     * Closes the screen when an EventBus Message with what equal to 34 arrives, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        if (message.what == 34) {
            finish()
        }
    }

    /**
     * Unregistering here pairs with registering in onResume, so events reach this screen only
     * while it is resumed, and it is never registered twice.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }
}
