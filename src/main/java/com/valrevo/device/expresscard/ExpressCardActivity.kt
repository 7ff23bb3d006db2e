/*
 * This screen lets the user reorder express card items by dragging them between group 0 and group
 * 1. The view model's items are split into group header rows and item rows, with a hint row shown
 * in any group that has no items. While the user drags, the callback swaps entries in the
 * adapter's own list. It then sets the dragged item's group by where it landed and adds or removes
 * hint rows. On back, only the items are sent to the view model in their displayed order, and the
 * activity closes once saving calls back.
 */
package com.valrevo.device.expresscard

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityExpressCardBinding
import com.valrevo.device.expresscard.bean.EditExpressCardBean
import com.valrevo.device.expresscard.bean.EditExpressCardGroupBean
import com.valrevo.device.expresscard.bean.EditExpressCardHintBean
import com.valrevo.device.expresscard.viewbinder.ItemEditExpressCardGroupViewBinder
import com.valrevo.device.expresscard.viewbinder.ItemEditExpressCardHintViewBinder
import com.valrevo.device.expresscard.viewbinder.ItemEditExpressCardViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

@Route(path = "/device_express_card/activity")
@AndroidEntryPoint
class ExpressCardActivity : Hilt_ExpressCardActivity<ExpressCardViewModel, ActivityExpressCardBinding>() {

    private val adapter = MultiTypeAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // Each new item list replaces all rows, so headers and hints are rebuilt from scratch.
        viewModel?.itemsLiveData?.observe(this) {
            adapter.items = groupItems(it)
            adapter.notifyDataSetChanged()
        }
        viewModel?.getExpressCardItems()
    }

    /**
     * Items are grouped by type, and the groups are listed in ascending key order, each header
     * followed by its items. For example, two items of group 1 give [G1, a, b], which then becomes
     * [G0, H0, G1, a, b]. An empty list ends as [G0, H0, G1, H1].
     */
    private fun groupItems(items: List<EditExpressCardBean>): List<Any> {
        val groupItems = mutableListOf<Any>()
        val typeItemsMap = items.groupBy { it.groupType }
        typeItemsMap.entries.sortedWith(compareBy { it.key }).forEach { (type, list) ->
            groupItems.add(EditExpressCardGroupBean(type))
            groupItems.addAll(list)
        }
        // 分组 0 与分组 1 没有数据时补上分组头和提示
        if (!typeItemsMap.containsKey(0)) {
            // Group 0's header and hint are inserted at the top, so group 0 always comes before
            // group 1.
            groupItems.add(0, EditExpressCardGroupBean(0))
            groupItems.add(1, EditExpressCardHintBean(0))
        }
        if (!typeItemsMap.containsKey(1)) {
            groupItems.add(EditExpressCardGroupBean(1))
            groupItems.add(EditExpressCardHintBean(1))
        }
        return groupItems
    }

    override fun inflateBinding() = ActivityExpressCardBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.setBackAction {
            onBackPressed()
        }
        // There is one binder for each row class that groupItems can produce.
        adapter.register(ItemEditExpressCardViewBinder())
        adapter.register(ItemEditExpressCardGroupViewBinder())
        adapter.register(ItemEditExpressCardHintViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // 创建 ItemTouchHelper.Callback
        val callback = ItemDragCallback(adapter)

        // 创建 ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(callback)
        // 将 ItemTouchHelper 附加到 RecyclerView
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerView)
    }

    override fun onBackPressed() {
        // Headers and hints are dropped, so list order plus each item's groupType is what records
        // the user's arrangement.
        val list = adapter.items.filterIsInstance<EditExpressCardBean>().toMutableList()
        viewModel?.save2Json(list) {
            finish()
        }
    }

    class ItemDragCallback(private val adapter: MultiTypeAdapter) : ItemTouchHelper.Callback() {
        //定义拖拽时各个方向可用的flag
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Header and hint rows return 0 and cannot be picked up. Item rows may only be dragged
            // vertically, and swiping is disabled.
            val position = viewHolder.layoutPosition
            val item = adapter.items[position]
            if (item !is EditExpressCardBean) {
                return 0
            } else {
                val dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                return makeMovementFlags(dragFlags, 0)
            }
        }

        private fun refreshHints(toPosition: Int) {
            // The copy holds the same item objects, so the groupType set below is seen when the
            // items are counted.
            val newItems = adapter.items.toMutableList()
            var hintGroupPosition = -1
            var expressHintPosition = -1
            var cardHintPosition = -1
            var expressItemCount = 0
            var cardItemCount = 0

            for (index in newItems.indices) {
                val item = newItems[index]
                if (item is EditExpressCardGroupBean && item.groupType == 1) {
                    // If several group 1 headers exist, the last one found wins. If there is none,
                    // the value stays -1, and every position then counts as group 1.
                    hintGroupPosition = index
                }
            }

            // 拖到分组 1 的分组头之后归入分组 1，否则归入分组 0
            if (toPosition > hintGroupPosition) {
                (adapter.items[toPosition] as? EditExpressCardBean)?.groupType = 1
            } else {
                (adapter.items[toPosition] as? EditExpressCardBean)?.groupType = 0
            }

            for (index in newItems.indices) {
                val item = newItems[index]
                when (item) {
                    is EditExpressCardGroupBean -> {
                        item.groupType
                    }

                    is EditExpressCardBean -> {
                        if (item.groupType == 0) {
                            expressItemCount++
                        } else {
                            cardItemCount++
                        }
                    }

                    is EditExpressCardHintBean -> {
                        if (item.groupType == 0) {
                            expressHintPosition = index
                        } else {
                            cardHintPosition = index
                        }
                    }
                }
            }

            // A group that has items loses its hint, and an empty group without a hint gets one.
            // For example, dragging the only item of [G0, H0, G1, x] from 3 to 2 gives [G0, H0, x,
            // G1]. Then x becomes group 0, H0 is removed, and H1 is appended, leaving [G0, x, G1,
            // H1].
            if (expressItemCount > 0) {
                if (expressHintPosition > -1) {
                    newItems.removeAt(expressHintPosition)
                    adapter.items = newItems
                    adapter.notifyItemRemoved(expressHintPosition)
                }
            } else if (expressHintPosition < 0) {
                // Group 0's hint goes just below its header at 0. Any group 1 hint after it moves
                // down by one.
                newItems.add(1, EditExpressCardHintBean(0))
                if (cardHintPosition > 0) cardHintPosition++
                adapter.items = newItems
                adapter.notifyItemInserted(1)
            }
            if (cardItemCount > 0) {
                if (cardHintPosition > -1) {
                    newItems.removeAt(cardHintPosition)
                    adapter.items = newItems
                    adapter.notifyItemRemoved(cardHintPosition)
                }
            } else if (cardHintPosition < 0) {
                // Group 1's hint is placed at the end of the list, below the group 1 header and
                // its items.
                newItems.add(EditExpressCardHintBean(1))
                adapter.items = newItems
                adapter.notifyItemInserted(newItems.lastIndex)
            }
        }

        /**
         * This keeps the default behaviour, so a long press starts a drag.
         */
        override fun isLongPressDragEnabled() = super.isLongPressDragEnabled()

        /**
         * Swipe flags are 0, so this is never needed.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        private fun isGroupItem(from: Int, to: Int): Boolean {
            return adapter.items[from] is EditExpressCardGroupBean
        }

        //拖拽过程会一直回调这个方法，from是开始的位置，to是拖拽到的位置
        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            //更新数据
            val fromPosition = from.adapterPosition
            val toPosition = to.adapterPosition
            // Headers cannot be dragged. Position 0 is refused as a target so that the group 0
            // header stays first.
            if (isGroupItem(fromPosition, toPosition) || toPosition == 0) return false
            if (fromPosition < toPosition) {   //向下拖动
                // Adjacent swaps shift each row in between by one place, so the list matches
                // notifyItemMoved.
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.items, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
            // After the swaps, toPosition holds the dragged item, and that item's group is
            // assigned from it.
            refreshHints(toPosition)
            // Returning true tells ItemTouchHelper to accept the move and keep tracking from the
            // new position.
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            //选中时，抬高卡片
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Only item rows have a card to raise. Other row types fall through to the default
                // handling.
                val holder = viewHolder as? ItemEditExpressCardViewBinder.ViewHolder
                holder?.binding?.cardView?.let {
                    it.cardElevation = holder.itemView.context.resources.getDimension(com.renrolin.talbeto.R.dimen.dp_7)
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        //拖拽结束后回调这个方法
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is ItemEditExpressCardViewBinder.ViewHolder) {
                // This resets the elevation raised in onSelectedChanged when the drag or selection
                // ends.
                viewHolder.binding.cardView.cardElevation = 0f
            }
        }
    }
}
