/*
 * Shows an editable list of motion modes split into group 0 and group 1. Each group has a header
 * row, plus a hint row while the group is empty. The view model delivers modes through LiveData,
 * and buildItems flattens them into the adapter's mixed list. Add and remove actions move a mode
 * between groups through changeGroup, with group 0 capped at 16 modes. Long-press drags through
 * ItemDragCallback reorder rows in place, reassign the dragged mode's group from where it lands
 * relative to group 1's header, and keep the hint rows in step. Back saves the modes in on-screen
 * order through the view model and then finishes.
 */
package com.valrevo.device.motionmode

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityMotionModeBinding
import com.valrevo.device.motionmode.bean.EditMotionModeGroupBean
import com.valrevo.device.motionmode.bean.EditMotionModeHintBean
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.device.motionmode.viewbinder.ItemEditMotionModeGroupViewBinder
import com.valrevo.device.motionmode.viewbinder.ItemEditMotionModeHintViewBinder
import com.valrevo.device.motionmode.viewbinder.ItemEditMotionModeViewBinder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import app.ui.ext.showToastRes

@AndroidEntryPoint
@Route(path = "/device_motion_mode/activity")
class MotionModeActivity : Hilt_MotionModeActivity<MotionModeViewModel, ActivityMotionModeBinding>() {

    /**
     * Mixed list of group headers, hint rows and modes; ItemDragCallback swaps entries of this
     * adapter's items directly.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * Assigned only inside the observer below, so it is read only after the first emission.
     */
    private lateinit var datas: List<MotionModeBean>

    override fun initData(extras: Bundle?) {
        // Each emission replaces the whole list and refreshes every row.
        viewModel?.itemsLiveData?.observe(this) { modes ->
            datas = modes
            adapter.items = buildItems(datas)
            adapter.notifyDataSetChanged()
        }
        // Starts the load; results arrive through the observer registered just above.
        viewModel?.initData()
    }

    override fun inflateBinding(): ActivityMotionModeBinding {
        return ActivityMotionModeBinding.inflate(layoutInflater)
    }

    /**
     * Example: modes a(1), b(0), c(1) are grouped in first-seen order as {1:[a,c], 0:[b]}, then
     * sorted by key, giving [Header0, b, Header1, a, c]. Any other groupType value would get its
     * own header in key order.
     */
    private fun buildItems(modes: List<MotionModeBean>): MutableList<Any> {
        val items = mutableListOf<Any>()
        // LinkedHashMap keeps each group's modes in input order.
        val grouped = modes.groupByTo(LinkedHashMap()) { it.groupType }
        grouped.entries.sortedWith(compareBy { it.key }).forEach { entry ->
            items.add(EditMotionModeGroupBean(entry.key))
            items.addAll(entry.value)
        }
        // Example: if every mode is in group 1, [Header1, a, c] becomes [Header0, Hint0, Header1,
        // a, c].
        if (!grouped.containsKey(0)) {
            items.add(0, EditMotionModeGroupBean(0))
            items.add(1, EditMotionModeHintBean(0))
        }
        // An empty group 1 gets its header and hint appended at the bottom.
        if (!grouped.containsKey(1)) {
            items.add(EditMotionModeGroupBean(1))
            items.add(EditMotionModeHintBean(1))
        }
        return items
    }

    /**
     * Sets the new groupType, moves the mode within a copy of the list, then rebuilds from the
     * modes alone. Headers and hints are recomputed, and the mode order follows the copy.
     */
    private fun changeGroup(model: MotionModeBean, newGroup: Int) {
        val newItems = adapter.items.toMutableList()
        // newItems is a copy with the same positions, so this index is valid for removeAt below.
        var oldPosition = adapter.items.indexOf(model)
        var incGroupPosition = -1;
        // Finds the index of the last group-0 mode, or -1 if there is none. Example: [H0, x, y,
        // H1, m] gives 2.
        newItems.forEachIndexed { index, any ->
            if (any is MotionModeBean && any.groupType == 0) {
                incGroupPosition = index
            }
        }
        // A mode added from below the group 0 rows is removed after that index, so the index stays
        // valid and the mode lands right after the last group-0 mode. With no group-0 mode it goes
        // to index 0.
        if (newGroup == 0) {
            model.groupType = newGroup
            //原有的位置移除
            newItems.removeAt(oldPosition)
            //更新列表
            adapter.items = newItems
            //增长组添加到列表中
            newItems.add(incGroupPosition + 1, model);
            //更新列表
            adapter.items = newItems
        } else {
            // Appended at the end, so after the rebuild the mode is the last member of group 1.
            model.groupType = newGroup
            //原有的位置移除
            newItems.removeAt(oldPosition)
            //更新列表
            adapter.items = newItems
            //减少组添加到列表中
            newItems.add(newItems.size, model);
            //更新列表
            adapter.items = newItems
        }
        // Only modes are kept, so the old headers and hints are dropped and rebuilt by buildItems.
        adapter.items = buildItems(newItems.filterIsInstance<MotionModeBean>())
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction {
            onBackPressed()
        }
        // The row binder reports add and remove taps here.
        adapter.register(MotionModeBean::class.java, ItemEditMotionModeViewBinder(object : ItemEditMotionModeViewBinder.EditListener {
            override fun onRemove(model: MotionModeBean) {
                changeGroup(model, 1)
            }

            override fun onAdd(model: MotionModeBean) {
                // Counts the modes currently in group 0.
                var mode1Size = 0
                val adapterList = adapter.items.toMutableList()
                adapterList.forEachIndexed { _, it ->
                    if (it is MotionModeBean && it.groupType == 0) {
                        mode1Size++
                    }
                }
                // Group 0 holds at most 16 modes; at 16 only the toast is shown and nothing moves.
                if (mode1Size < 16) {
                    changeGroup(model, 0)
                } else {
                    showToastRes(R.string.motionmode_error_tip)
                }
            }
        }))
        adapter.register(EditMotionModeGroupBean::class.java, ItemEditMotionModeGroupViewBinder())
        adapter.register(EditMotionModeHintBean::class.java, ItemEditMotionModeHintViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The drag callback shares this adapter and edits its items list directly.
        val callback = ItemDragCallback(adapter, this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerView)
    }

    /**
     * Modes are saved in display order with headers and hints filtered out; finish runs in the
     * callback passed to saveData.
     */
    override fun onBackPressed() {
        val motionModeList = adapter.items.filterIsInstance<MotionModeBean>().toMutableList()
        viewModel?.saveData(motionModeList) { finish() }
    }

    /**
     * Handles vertical drag only and reorders adapter.items by adjacent swaps.
     */
    class ItemDragCallback(private val adapter: MultiTypeAdapter, var context: Context) : ItemTouchHelper.Callback() {

        /**
         * Only the row at fromPosition is checked.
         */
        fun isGroupPosition(fromPosition: Int, toPosition: Int): Boolean {
            val item = adapter.items[fromPosition]
            return item is EditMotionModeGroupBean
        }

        override fun isLongPressDragEnabled(): Boolean {
            return super.isLongPressDragEnabled()
        }

        /**
         * Only mode rows are draggable; headers and hints return no flags, so they cannot be
         * picked up.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.layoutPosition
            return if (adapter.items[position] is MotionModeBean) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                0
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
              // Refuses to move a header, and refuses drops on the first row, which buildItems
              // fills with group 0's header.
              if (isGroupPosition(fromPosition, toPosition) || toPosition == 0) {
                  return false
            }

            // 动态获取各组边界
            val items = adapter.items.toMutableList()
            // Index of group 1's header, recomputed on each move because hint rows can shift it.
            var boundaryIndex1 = -1
            var mode1Size = 0;
            items.forEachIndexed { index, any ->
                if (any is EditMotionModeGroupBean && any.groupType == 1) {
                    boundaryIndex1 = index
                }
                if (any is MotionModeBean && any.groupType == 0) {
                    mode1Size++
                }
            }
            // 拖拽方向判断
            if (fromPosition < toPosition) {
                if (fromPosition < toPosition) {
                    when (val currentItem = adapter.items[fromPosition]) {
                        is MotionModeBean -> {
                            // Modes of type 48 or 49 may move down only while they stay above
                            // group 1's header. Reaching the header or going past it shows a toast
                            // instead of moving.
                            if (currentItem.type == 48 || currentItem.type == 49) {
                                if (toPosition < boundaryIndex1) {
                                    // Adjacent swaps walk the item down one step at a time.
                                    // Example: moving from 2 to 5 swaps (2,3), (3,4), (4,5), and
                                    // each row in between shifts up by one.
                                    for (i in fromPosition until toPosition) {
                                        Collections.swap(adapter.items, i, i + 1)
                                    }
                                    adapter.notifyItemMoved(fromPosition, toPosition)
                                    updateHints(toPosition)
                                } else if (toPosition >= boundaryIndex1) {
                                    // 特殊处理1类跨组
                                    context.showToastRes(R.string.motionmode_error_move_tip)
                                }
                            } else {
                                for (i in fromPosition until toPosition) {
                                    Collections.swap(adapter.items, i, i + 1)
                                }
                                adapter.notifyItemMoved(fromPosition, toPosition)
                                updateHints(toPosition)
                            }
                        }

                        else -> {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(adapter.items, i, i + 1)
                            }
                            adapter.notifyItemMoved(fromPosition, toPosition)
                            updateHints(toPosition)
                        }
                    }
                }
            } else {
                // Upward move while group 0 already holds 16 modes: a move from below group 1's
                // header to at or above it is refused with a toast.
                if (mode1Size >= 16) {
                    if (fromPosition > boundaryIndex1 && toPosition <= boundaryIndex1) {
                        context.showToastRes(R.string.motionmode_error_tip)
                    } else {
                        // Example: moving from 6 to 3 swaps (6,5), (5,4), (4,3).
                        for (i in fromPosition downTo (toPosition + 1)) {
                            Collections.swap(adapter.items, i, i - 1)
                        }
                        adapter.notifyItemMoved(fromPosition, toPosition)
                        updateHints(toPosition)
                    }
                } else {
                    for (i in fromPosition downTo (toPosition + 1)) {
                        Collections.swap(adapter.items, i, i - 1)
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition)
                    updateHints(toPosition)
                }
            }
            return true
        }

        /**
         * Reassigns the dropped mode's group from its position relative to group 1's header. Then
         * it counts modes per group, removes the hint of a group that now has modes, and inserts a
         * hint for a group that is empty.
         */
        private fun updateHints(toPosition: Int) {
            val items = adapter.items.toMutableList()
            var boundaryIndex1 = -1
            var mode1Size = 0;
            var mode2Size = 0;
            var hint1Position = -1
            var hint2Position = -1
            items.forEachIndexed { index, any ->
                if (any is EditMotionModeGroupBean && any.groupType == 1) {
                    boundaryIndex1 = index
                }
            }
            // The swaps have already run, so this is the dragged mode at its new position.
            val item = adapter.items[toPosition]
            if (item is MotionModeBean) {
                // Example: with group 1's header at 4, a drop at 5 gives group 1 and a drop at 3
                // gives group 0.
                if (toPosition > boundaryIndex1) {
                    item.groupType = 1
                } else {
                    item.groupType = 0
                }
            }
            // The copy holds the same objects, so the counts see the groupType just assigned.
            items.forEachIndexed { index, any ->
                if (any is EditMotionModeGroupBean) {
                    any.groupType
                }
                if (any is MotionModeBean) {
                    if (any.groupType == 0) {
                        mode1Size++
                    } else {
                        mode2Size++
                    }
                }
                if (any is EditMotionModeHintBean) {
                    if (any.groupType == 0) {
                        hint1Position = index
                    } else {
                        hint2Position = index
                    }
                }
            }

            // Group 0 has modes, so its hint row goes.
            if (mode1Size > 0) {
                if (hint1Position > -1) {
                    items.removeAt(hint1Position);
                    adapter.items = items
                    adapter.notifyItemRemoved(hint1Position)
                }
            } else {
                if (hint1Position < 0) {
                    // Index 1 is directly under group 0's header at index 0.
                    items.add(1, EditMotionModeHintBean(0))
                    adapter.items = items
                    adapter.notifyItemInserted(1)
                    // the inserted hint shifts the second hint down by one
                    if (hint2Position > -1) {
                        hint2Position++
                    }
                }
            }
            // Group 1 gets the same treatment.
            if (mode2Size > 0) {
                if (hint2Position > -1) {
                    items.removeAt(hint2Position);
                    adapter.items = items
                    adapter.notifyItemRemoved(hint2Position)
                }
            } else {
                if (hint2Position < 0) {
                    // Appended at the end, below group 1's header and its modes.
                    items.add(EditMotionModeHintBean(1))
                    adapter.items = items
                    adapter.notifyItemInserted(items.lastIndex)
                }
            }
        }

        /**
         * Swipe flags are zero in getMovementFlags, so this is never reached with a real swipe.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /**
         * Raises the card while a mode row is being dragged.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder is ItemEditMotionModeViewBinder.ViewHolder) {
                    viewHolder.binding.cardView.cardElevation = viewHolder.itemView.context.resources.getDimension(R.dimen.dp_7)
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        /**
         * Resets the elevation and refreshes every row once the drag ends.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (viewHolder is ItemEditMotionModeViewBinder.ViewHolder) {
                viewHolder.binding.cardView.cardElevation = 0f
            }
            adapter.notifyDataSetChanged()
        }
    }

}
