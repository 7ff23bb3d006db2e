/*
 * Shows the reminders stored on the watch, which DailyReminderViewModel loads. Every add or edit
 * goes through the editor screen, and the editor's answer is fed back into the view model.
 * initView wires the toolbar, the empty-state button and the row binder. initData observes
 * eventsLiveData and then asks for the load, so the list reaches the screen only through that
 * observer. The editor is opened for a result under REQUEST_EDIT. onActivityResult chooses
 * addEvent or updateEvent by the result code. Deletes go straight from the binder to removeEvent.
 */
package com.valrevo.device.dailyreminder

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceEventReminderListBinding
import com.valrevo.device.eventreminder.EventReminderViewBinder
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 日常提醒（设备页入口）：手表上的提醒列表，可新增、编辑、左滑删除。编辑页为 /device_add_event_reminder/activity。
 */
@AndroidEntryPoint
@Route(path = "/device_daily_reminder/activity")
class DailyReminderActivity : Hilt_DailyReminderActivity<DailyReminderViewModel, ActivityDeviceEventReminderListBinding>() {

    /**
     * The adapter has one instance, and its items are replaced whole on each emission.
     */
    private val adapter = MultiTypeAdapter()

    override fun inflateBinding(): ActivityDeviceEventReminderListBinding {
        return ActivityDeviceEventReminderListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.lt_daily_remind)
        viewBinding.toolbar.setBackAction { finish() }
        // The add button is the right text view with the add icon, so it can be hidden at the limit.
        viewBinding.toolbar.getTvToolbarRight()?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0)
        // The toolbar button and the empty-state text both open the editor in add mode. The view
        // model still refuses a reminder when all ten slots are taken.
        viewBinding.toolbar.setRigthAction { openEditor(null) }
        viewBinding.setReminderText.setDebouncedClickListener { openEditor(null) }

        // The binder is kept in a local so the scroll listener below can close its swiped rows.
        val binder = EventReminderViewBinder(this)
        // The clicked row is handed to openEditor, which finds the row's position in the view
        // model's items.
        binder.setOnItemClickListener(OnItemClickListener { openEditor(it) })
        // Deleting removes the row by object and writes the whole remaining list back to the
        // watch.
        binder.setOnDeleteClickListener { viewModel?.removeEvent(it) }
        adapter.register(EventReminderInfo::class.java, binder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // A revealed delete action closes as soon as the list is dragged.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) binder.closeSwipedViews()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each emission is a new copy of the view model's list, so the adapter never holds the
        // list that the view model mutates.
        viewModel?.eventsLiveData?.observe(this) { list ->
            viewBinding.emptyLayout.setVisibleOrGone(list.isEmpty())
            // The toolbar add button shows for 1 to 9 reminders; an empty list uses the empty-state
            // button, and ten is the watch's limit.
            viewBinding.toolbar.getTvToolbarRight()?.setVisibleOrGone(list.isNotEmpty() && list.size < DailyReminderViewModel.MAX_COUNT)
            adapter.items = list
            // The list arrives whole with no diff, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        // loadData shows the loading state and fills the list from the watch. The result comes
        // back through the observer above.
        viewModel?.loadData()
    }

    /**
     * A null [info] adds a reminder; otherwise the editor gets the row to change.
     */
    private fun openEditor(info: EventReminderInfo?) {
        // An EVENT_ADD_TYPE of true tells the editor to start blank. false sends the row's current
        // values below.
        val postcard = RouterHelper.getInstance().build("/device_add_event_reminder/activity")
            .withBoolean("EVENT_ADD_TYPE", info == null)
        if (info != null) {
            // The id is the row's position in items, and updateEvent later uses it to find the
            // row. For example, editing the third row sends 2. indexOf gives -1 for a row no
            // longer in items, and a null view model gives 0.
            postcard.withInt("EVENT_REMINDER_DATA_ID", viewModel?.items?.indexOf(info) ?: 0)
                .withString("EVENT_REMINDER_INFO_CONTENT", info.eventTitle)
                .withString("EVENT_REMINDER_INFO_DATE", info.eventDate)
                .withString("EVENT_REMINDER_INFO_TIME", info.eventTime)
                .withInt("EVENT_REMINDER_INFO_REPEAT_TYPE", info.eventRepeat)
        }
        // The answer returns to onActivityResult under REQUEST_EDIT.
        postcard.navigation(this, REQUEST_EDIT)
    }

    /**
     * The editor answers 0 for a new reminder and 1 for an edited one; backing out gives no data.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored, and so is a back press, which brings no data.
        if (requestCode != REQUEST_EDIT || data == null) return
        // If the content, date or time is missing, the result is dropped and nothing changes.
        val content = data.getStringExtra("EVENT_REMINDER_INFO_CONTENT") ?: return
        val date = data.getStringExtra("EVENT_REMINDER_INFO_DATE") ?: return
        val time = data.getStringExtra("EVENT_REMINDER_INFO_TIME") ?: return
        // A missing repeat type defaults to 0.
        val repeat = data.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 0)
        // Only code 0 adds a reminder. Any other result code is treated as an edit.
        if (resultCode == 0) {
            viewModel?.addEvent(content, date, time, repeat)
        } else {
            // A missing id gives -1, which updateEvent's getOrNull turns into a no-op.
            viewModel?.updateEvent(data.getIntExtra("EVENT_REMINDER_DATA_ID", -1), content, date, time, repeat)
        }
    }

    companion object {
        private const val REQUEST_EDIT = 1
    }
}
