/*
 * Shows the event reminder list and sends the user to a shared add/edit screen, always opened with
 * request code 0. The view model's eventsLiveData drives the list: each emission updates the empty
 * state, the add icon and the adapter items. Deletes go straight to the view model. Edits pass the
 * item's index in viewModel.items plus its fields, and onActivityResult reads the same extra keys
 * back to call updateEvent or addEvent.
 */
package com.valrevo.device.eventreminder

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceEventReminderListBinding
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 事件提醒页
 */
@Route(path = "/device_event_reminder/activity")
@AndroidEntryPoint
class EventReminderActivity : Hilt_EventReminderActivity<EventReminderViewModel, ActivityDeviceEventReminderListBinding>() {
    /**
     * One adapter for the screen; its items are replaced as a whole on each list emission.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /** 返回键点击事件 */
    fun onBackClick(view: View) {
        finish()
    }

    /** 右上角添加按钮点击事件 */
    fun onAddClick(view: View) {
        // Opens the editor in add mode (EVENT_ADD_TYPE true) with request code 0, so its result
        // comes back through onActivityResult.
        RouterHelper.getInstance().build("/device_add_event_reminder/activity").withBoolean("EVENT_ADD_TYPE", true).navigation(this@EventReminderActivity, 0)
    }

    /** 监听事件列表变化 */
    private fun onEventListChanged(list: List<EventReminderInfo>) {
        // The empty layout is visible only when the list has no items.
        viewBinding.emptyLayout.setVisibleOrGone(list.isEmpty())// 空状态处理
        viewBinding.toolbar.setToolbarRightIcon(R.drawable.ic_add)// 设置添加按钮
        // The add icon shows only for 1 to 9 items. With 0 items the empty layout covers adding,
        // and 10 items hides the icon (for example, 9 shows it and 10 hides it).
        viewBinding.toolbar.tvToolbarRight?.setVisibleOrGone(list.isNotEmpty() && list.size < 10)//添加功能, 最多添加10个
        adapter.items = list
        // Rebinds every row because the whole list is swapped at once, with no per-item diff.
        adapter.notifyDataSetChanged()// 更新列表显示

    }

    /** 加载数据 */
    override fun initData(savedInstanceState: Bundle?) {
        // Loading is left to the view model, and nothing happens while it is null.
        viewModel?.initData()
    }

    /** 创建ViewBinding实例 */
    override fun inflateBinding(): ActivityDeviceEventReminderListBinding {
        return ActivityDeviceEventReminderListBinding.inflate(layoutInflater)
    }

    /** 初始化UI和事件监听 */
    override fun initView() {
        viewBinding.toolbar.setBackAction(::onBackClick)
        viewBinding.toolbar.setRigthAction(::onAddClick)

        // Uses the same add-mode route and request code as onAddClick.
        viewBinding.setReminderText.setDebouncedClickListener{
            RouterHelper.getInstance()
                .build("/device_add_event_reminder/activity")
                .withBoolean("EVENT_ADD_TYPE",true)
                .navigation(this@EventReminderActivity, 0)
        }

        //RecyclerView item配置
        val itemViewDelegate = EventReminderViewBinder(this)
        // The dp_14 dimension is read in pixels and truncated to a whole number.
        val offset = resources.getDimension(R.dimen.dp_14).toInt()
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                val itemCount = state.itemCount
                val lastPosition = itemCount - 1
                // Every row gets a top gap, and only the last row also gets a bottom gap, so gaps
                // are never doubled between rows. For example, with 3 items only position 2 gets
                // both.
                outRect.top = offset
                if (position == lastPosition) {
                    outRect.bottom = offset
                }
            }
        })

        //item点击事件
        itemViewDelegate.setOnItemClickListener(object : ItemClickListener<EventReminderInfo> {
            override fun onItemClick(eventReminderInfo: EventReminderInfo) {
                // The index is sent as EVENT_REMINDER_DATA_ID so the editor can return it. A null
                // view model or list falls back to 0, and an item that is not in the list gives
                // -1.
                val position = viewModel?.items?.indexOf(eventReminderInfo)
                RouterHelper.getInstance()
                    .build("/device_add_event_reminder/activity")
                    .withBoolean("EVENT_ADD_TYPE", false)
                    .withInt("EVENT_REMINDER_DATA_ID", position ?: 0)
                    .withString("EVENT_REMINDER_INFO_CONTENT", eventReminderInfo.eventTitle) // 事件标题
                    .withString("EVENT_REMINDER_INFO_DATE", eventReminderInfo.eventDate) // 事件日期
                    .withString("EVENT_REMINDER_INFO_TIME",  eventReminderInfo.eventTime)
                    .withInt("EVENT_REMINDER_INFO_REPEAT_TYPE", eventReminderInfo.eventRepeat)
                    .navigation(this@EventReminderActivity, 0)
            }
        })

        //删除事件
        itemViewDelegate.setOnDeleteClickListener { item -> viewModel?.removeEvent(item) }
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag closes any row that was left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    itemViewDelegate.closeSwipedViews()
                }
            }
        })
        // Maps EventReminderInfo items to this binder before the adapter is attached to the
        // RecyclerView.
        adapter.register(EventReminderInfo::class.java, itemViewDelegate)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this);
        viewBinding.recyclerView.adapter = adapter
        // With the activity as owner, LiveData delivers lists only while the activity is at least
        // started, and it removes the observer on destroy.
        viewModel?.eventsLiveData?.observe(this, Observer { list ->
            onEventListChanged(list)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-zero result code is treated as an edit and zero as an add. Both branches read the
        // same keys the editor was given.
        if (resultCode != 0) {
            // -100 is only the default for a missing extra. getIntExtra returns a plain Int, so
            // dataId and repeatType are null only when data itself is null.
            val dataId = data?.getIntExtra("EVENT_REMINDER_DATA_ID", -100)
            val content= data?.getStringExtra("EVENT_REMINDER_INFO_CONTENT")
            val date = data?.getStringExtra("EVENT_REMINDER_INFO_DATE")
            val time = data?.getStringExtra("EVENT_REMINDER_INFO_TIME")
            val repeatType = data?.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 0)
            // With no data or a missing string field, no update is made.
            if (dataId != null && content != null && date != null && time != null && repeatType != null) {
                viewModel?.updateEvent(dataId, content, date, time, repeatType)
            }

        } else {
            val content= data?.getStringExtra("EVENT_REMINDER_INFO_CONTENT")
            val date = data?.getStringExtra("EVENT_REMINDER_INFO_DATE")
            val time = data?.getStringExtra("EVENT_REMINDER_INFO_TIME")
            val repeatType = data?.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 0)

            // An add carries no index, only content, date, time and repeat type.
            if (content != null && date != null && time != null && repeatType != null) {
                viewModel?.addEvent( content,date, time,repeatType)
            }

        }
    }
}
