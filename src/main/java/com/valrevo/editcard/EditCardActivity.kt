/*
 * Shows the home cards as one drag-sortable list, grouped by groupType, with a header before each
 * group and a hint row in any group that has no cards. initData loads the cards from the view
 * model. initView flattens them with buildItems into the MultiTypeAdapter. While a card is
 * dragged, ItemDragCallback edits adapter.items in place, rewriting the card's groupType and the
 * hint rows. Going back collects the cards from adapter.items in display order and hands them to
 * the view model to save, and an EventBus message rebuilds the whole list from freshly loaded
 * cards.
 */
package com.valrevo.editcard

import android.os.Bundle
import android.os.Message
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityEditCardBinding
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.editcard.bean.EditCardGroupBean
import com.valrevo.editcard.bean.EditCardHintBean
import com.valrevo.editcard.viewdelegate.ItemEditCardGroupViewBinder
import com.valrevo.editcard.viewdelegate.ItemEditCardHintViewBinder
import com.valrevo.editcard.viewdelegate.ItemEditCardViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/** 首页卡片编辑页（支持拖拽排序、标题栏返回保存等） */
@AndroidEntryPoint
@Route(path = "/editcard/activity")
class EditCardActivity : Hilt_EditCardActivity<EditCardViewModel, ActivityEditCardBinding>() {
    /**
     * Cards as loaded; lateinit, so initView and onMessageEvent fail if initData has not set it
     * first. After the first build, the adapter's items, not this list, hold the edited order and
     * groups.
     */
    lateinit var datas: List<EditCardBean>
    private val adapter = MultiTypeAdapter()

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to an empty list when there is no view model, which still gives the two
        // headers and two hints from buildItems.
        datas = viewModel?.loadCards() ?: arrayListOf()
        EventBus.getDefault().register(this)
    }

    // 将 datas 转换为 items：普通项为 EditCardBean，分组前插入 EditCardGroupBean(type)
    private fun buildItems(list: List<EditCardBean>): List<Any> {
        val items = mutableListOf<Any>()
        // 按 groupType 分组
        val groups = list.groupBy { it.groupType }.toSortedMap(compareBy { it })
        for ((groupType, groupList) in groups) {
            items.add(EditCardGroupBean(groupType))
            items.addAll(groupList)
        }

        if (!groups.containsKey(0)) {
            // 缺少分组0时，在顶部补上分组标题和提示
            items.add(0, EditCardGroupBean(0))
            items.add(1, EditCardHintBean(0))
        }
        // A missing group 1 is appended after everything, so when every card is in group 0 the
        // list ends with header 1 then hint 1; that header is the divider updateHints looks for.
        if (!groups.containsKey(1)) {
            items.add(EditCardGroupBean(1))
            items.add(EditCardHintBean(1))
        }
        return items
    }

    /**
     * Lets only card rows be dragged and reorders adapter.items during the drag. After each step
     * it reassigns the moved card's groupType by which side of the group-1 header it is on, and
     * adds or drops hint rows; swiping does nothing.
     */
    class ItemDragCallback(private val adapter: MultiTypeAdapter) :
        ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            // Headers and hints return 0, so no drag starts on them; cards move only up or down,
            // with no swipe direction.
            val pos = viewHolder.layoutPosition
            val item = adapter.items[pos]
            // 仅允许拖动 EditCardBean
            if (item !is EditCardBean) {
                return 0
            }
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return super.isLongPressDragEnabled()
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition

            // A move is refused when the source row is a header or the target is index 0, which
            // keeps a header as the first row.
            if (isGroupItem(from, to) || to == 0) return false

            // Swapping neighbour by neighbour shifts the rows in between by one and keeps their
            // order: moving 2 to 4 swaps 2 with 3, then 3 with 4, so the old rows 3 and 4 end at 2
            // and 3.
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapter.items, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(adapter.items, i, i - 1)
                }
            }
            adapter.notifyItemMoved(from, to)
            // Runs after the swap, so the card already sits at to when its side of the divider is
            // checked.
            updateHints(to)
            return true
        }

        fun isGroupItem(from: Int, to: Int): Boolean {
            val fromItem = adapter.items[from]
            return fromItem is EditCardGroupBean
        }

// 方法：根据拖动项的位置更新所有组提示项
        fun updateHints(pos: Int) {
            // A copy of adapter.items that holds the same row objects, so the groupType set on the
            // dropped card below is also seen in the counts.
            val list = adapter.items.toMutableList()
            // Ends as the index of the last group-1 header, or -1 if there is none.
            var dividerIndex = -1
            list.forEachIndexed { index, any ->
                if (any is EditCardGroupBean && any.groupType == 1) {
                    dividerIndex = index
                }
            }
            // A card dropped below the group-1 header joins group 1, otherwise group 0; with the
            // header at 4, a card dropped at 5 gets 1 and one dropped at 3 gets 0.
            if (adapter.items[pos] is EditCardBean) {
                if (pos > dividerIndex) {
                    (adapter.items[pos] as EditCardBean).groupType = 1
                } else {
                    (adapter.items[pos] as EditCardBean).groupType = 0
                }
            }
            // 检查是否有普通项，删除或添加提示项
            var hasNormalItem0 = 0
            var hasNormalItem1 = 0
            var hintIndex0 = -1
            var hintIndex1 = -1
            list.forEachIndexed { index, any ->

                if (any is EditCardGroupBean) {
                    val gt = any.groupType
                }
                if (any is EditCardBean) {
                    if (any.groupType == 0) {
                        hasNormalItem0++
                    } else {
                        hasNormalItem1++
                    }
                }
                if (any is EditCardHintBean) {
                    if (any.groupType == 0) hintIndex0 = index else hintIndex1 = index
                }
            }
            // A group that now has cards loses its hint row, and an empty group without one gets
            // it back: hint 0 goes right after the group-0 header at index 0, hint 1 goes at the
            // end. Each change puts the edited copy into adapter.items before notifying.
            if (hasNormalItem0 > 0) {
                if (hintIndex0 > -1) {
                    list.removeAt(hintIndex0)
                    adapter.items = list
                    adapter.notifyItemRemoved(hintIndex0)
                }
            } else if (hintIndex0 < 0) {
                list.add(1, EditCardHintBean(0))
                // Inserting at 1 pushes every later row down one, so the recorded hint-1 index
                // moves with it.
                if (hintIndex1 > -1) hintIndex1++
                adapter.items = list
                adapter.notifyItemInserted(1)
            }
            if (hasNormalItem1 > 0) {
                if (hintIndex1 > -1) {
                    list.removeAt(hintIndex1)
                    adapter.items = list
                    adapter.notifyItemRemoved(hintIndex1)
                }
            } else if (hintIndex1 < 0) {
                list.add(EditCardHintBean(1))
                adapter.items = list
                adapter.notifyItemInserted(list.lastIndex)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 不处理滑动移除
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Any non-idle state lifts a card row by the dp_7 dimension; clearView sets it back to
            // 0 when the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // 拖拽开始时，设置阴影效果
                if (viewHolder is ItemEditCardViewBinder.ViewHolder) {
                    val cardView = viewHolder.binding.cardView
                    val elevation = viewHolder.itemView.context.resources.getDimension(R.dimen.dp_7)
                    cardView.cardElevation = elevation // 设置阴影大小
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is ItemEditCardViewBinder.ViewHolder) {
                val cardView = viewHolder.binding.cardView
                cardView.cardElevation = 0f // 取消阴影
            }
        }
    }

    /**
     * 给[binding]设置一个实例对象并返回
     */
    override fun inflateBinding(): ActivityEditCardBinding {
        return ActivityEditCardBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val items = buildItems(datas)
        viewBinding.titleBar.setBackAction { onBackPressed() }

        adapter.register(EditCardBean::class.java, ItemEditCardViewBinder())
        adapter.register(EditCardGroupBean::class.java, ItemEditCardGroupViewBinder())
        adapter.register(EditCardHintBean::class.java, ItemEditCardHintViewBinder())

        adapter.items = items
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter

        // 绑定拖拽效果
        val callback = ItemDragCallback(adapter)
        ItemTouchHelper(callback).attachToRecyclerView(viewBinding.recyclerView)
    }

    override fun onBackPressed() {
        val newDatas =
            (adapter.items.mapNotNull { if (it is EditCardBean) it else null }).toMutableList()
        viewModel?.saveCards(newDatas)
        setResult(1)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so swapping adapter.items and the full refresh happen on the
     * UI thread; any unsaved reordering is replaced by the reloaded cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        if (message.what == 25) {
            // 重新加载数据
            val loaded = viewModel?.loadCards() ?: arrayListOf()
            datas = loaded
            val items = buildItems(datas)
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}

// The card row's binding; its root carries the drag shadow.
private val ItemEditCardViewBinder.ViewHolder.binding get() = viewBinding
private val com.valrevo.databinding.ItemEditCardViewBinding.cardView get() = root
/**
 * Maps cardElevation onto the view's own elevation, so the drag shadow is the root view's
 * elevation.
 */
private var android.view.View.cardElevation: Float
    get() = elevation
    set(value) {
        elevation = value
    }
