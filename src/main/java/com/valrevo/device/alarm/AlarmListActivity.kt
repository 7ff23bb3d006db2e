/*
 * Shows a device's alarm list, observing alarms from the view model and listing only those whose
 * isShow flag is set. One MultiTypeAdapter shares the alarms list with two row delegates, and its
 * linker picks the delete-style delegate while editMode is true, so every mode switch is followed
 * by notifyDataSetChanged. In edit mode, a row's delete calls hideAlarm, Done calls deleteAll, and
 * going back calls restoreHiddenAlarms. Adding or editing opens the add screen with request code
 * 1000, and onActivityResult passes the returned values to addAlarm or updateAlarm.
 */
package com.valrevo.device.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceAlarmListBinding
import com.valrevo.device.AlarmEntity
import com.valrevo.frame.divider.RecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.hide
import app.ui.ext.show
import app.prompt.isMagicDevice

@AndroidEntryPoint
@Route(path = "/device/alarm/activity")
class AlarmListActivity : Hilt_AlarmListActivity<AlarmListViewModel, ActivityDeviceAlarmListBinding>() {

    /**
     * Drives the linker's choice of delegate, the add button and the toolbar title; setEditMode is
     * the only writer.
     */
    private var editMode = false
    /**
     * Typed Any for MultiTypeAdapter and handed to it in initView, so it is cleared and refilled
     * in place, never reassigned.
     */
    private val alarms = ArrayList<Any>()
    private lateinit var adapter: MultiTypeAdapter

    override fun initData(savedInstanceState: Bundle?) {
        // The callback uses adapter, which initView sets, so it relies on initView having run
        // before the first emission.
        viewModel?.getAlarms()?.observe(this) { list ->
            // 只显示可见的闹钟
            alarms.clear()
            list?.forEach { alarm ->
                if (alarm.isShow) alarms.add(alarm)
            }
            // In edit mode the add-button and toolbar state is re-applied and the empty view is
            // left alone; otherwise the empty view follows the new list.
            if (editMode) {
                setEditMode(editMode)
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetChanged()
                updateEmptyView(alarms.isEmpty())
            }
        }
        viewModel?.sync { success ->
            if (!success) showToastRes(R.string.device_alarm_sync_failure)
        }
    }

    override fun inflateBinding() = ActivityDeviceAlarmListBinding.inflate(layoutInflater)

    /**
     * An empty list hides the list and the Edit action. The add button is shown either way, since
     * initView keeps it hidden until data first arrives.
     */
    private fun updateEmptyView(empty: Boolean) {
        viewBinding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        viewBinding.toolbar.tvToolbarRight?.visibility = if (empty) View.GONE else View.VISIBLE
        viewBinding.tvAddAlarm.show()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        viewBinding.toolbar.setToolbarTitle(R.string.device_alarm_remind_title)
        viewBinding.toolbar.setToolbarRightTitle(R.string.device_alarm_list_edit)
        viewBinding.toolbar.setRigthAction { onRightClick(it) }
        viewBinding.tvAddAlarm.setOnClickListener { onAddClick(it) }
        // The Edit action and add button stay hidden until the first emission lets updateEmptyView
        // decide.
        viewBinding.toolbar.tvToolbarRight?.visibility = View.GONE
        viewBinding.tvAddAlarm.hide()
        adapter = MultiTypeAdapter(alarms)
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                R.drawable.default_divider
            )
        )
        viewBinding.recyclerView.adapter = adapter
        val viewDelegate = AlarmViewDelegate(object : AlarmViewDelegate.AlarmActionListener {
            override fun onSwitchChanged(sort: Int, enabled: Boolean) {
                viewModel?.setAlarmEnabled(sort, enabled) { success ->
                    if (!success) this@AlarmListActivity.showToastRes(R.string.toast_set_error)
                }
            }

            override fun onItemClick(alarm: com.valrevo.device.AlarmEntity) {
                // Sends the alarm's sort as id and the time zero-padded, e.g. hour 7, minute 5
                // gives "07:05". Request code 1000 is the one onActivityResult handles.
                RouterHelper.getInstance().build("/device/alarm/add/activity")
                    .withInt("id", alarm.sort)
                    .withInt("repeat", alarm.repeat)
                    .withInt("type", alarm.type)
                    .withString(
                        "time",
                        String.format("%02d:%02d", alarm.hour, alarm.minute)
                    )
                    .navigation(this@AlarmListActivity, 1000)
            }
        })
        val deleteDelegate = DeleteAlarmViewDelegate(object : DeleteAlarmViewDelegate.DeleteActionListener {
            override fun onDeleteClick(alarm: com.valrevo.device.AlarmEntity) {
                viewModel?.hideAlarm(alarm.sort)
            }
        })
        // The linker returns an index into the delegates given to `to`: 0 is viewDelegate, 1 is
        // deleteDelegate. It reads editMode at bind time, so rows change style only after
        // notifyDataSetChanged.
        adapter.register(com.valrevo.device.AlarmEntity::class.java).to(
            viewDelegate, deleteDelegate
        ).withLinker { _, _ ->
            if (editMode) 1 else 0 // 编辑模式下使用删除样式
        }
    }

    private fun onRightClick(view: View) {
        if (editMode) {
            val vm = viewModel ?: return
            // Edit mode ends only when deleteAll succeeds; on failure the screen stays in edit
            // mode and shows a toast.
            vm.deleteAll { success ->
                if (success) {
                    setEditMode(!editMode)
                    adapter.notifyDataSetChanged()
                } else {
                    showToastRes(R.string.device_alarm_delete_failure)
                }
            }
        } else {
            setEditMode(!editMode)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setEditMode(edit: Boolean) {
        // On a magic device editMode never changes, so the Edit action only triggers a refresh.
        if (this.isMagicDevice()) {
            return
        }
        editMode = edit
        viewBinding.tvAddAlarm.visibility = if (edit) View.GONE else View.VISIBLE
        viewBinding.toolbar.setToolbarRightTitle(if (edit) R.string.device_alarm_list_done else R.string.device_alarm_list_edit)
    }

    private fun onBackClick(view: View) {
        if (editMode) {
            setEditMode(!editMode)
            // Leaving edit mode this way restores hidden alarms instead of committing them, unlike
            // Done.
            viewModel?.restoreHiddenAlarms()
        } else {
            finish()
        }
    }

    private fun onAddClick(view: View) {
        val vm = viewModel
        // Adding goes ahead only when hasHiddenAlarms is true. Otherwise the toast text is
        // formatted with getAlarmCount, which is null when there is no view model.
        if (vm == null || !vm.hasHiddenAlarms()) {
            showToast(String.format(
                    getString(R.string.toast_device_cannot_add_alarm),
                    vm?.getAlarmCount()
                ))
        } else {
            RouterHelper.getInstance().build("/device/alarm/add/activity").navigation(this, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (1000 == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                // A missing id reads as 0, so only an explicit negative id takes the add branch.
                // Missing repeat reads as 0 and missing type as 7. Both branches require a "time"
                // extra.
                val id = data.getIntExtra("id", 0)
                val time = data.getStringExtra("time")
                val repeat = data.getIntExtra("repeat", 0)
                val type = data.getIntExtra("type", 7)
                if (id >= 0) {
                    viewModel?.updateAlarm(id, time!!, repeat, type) { success ->
                        showToastRes(if (success) R.string.toast_set_success else R.string.toast_set_error)
                    }
                } else {
                    viewModel?.addAlarm(time!!, repeat, type) { success ->
                        showToastRes(if (success) R.string.toast_set_success else R.string.toast_set_error)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // 重写返回键进行操作返回上一级效果
    override fun onBackPressed() {
        // Matches the toolbar back arrow: in edit mode it exits the mode and restores hidden
        // alarms instead of closing.
        if (editMode) {
            setEditMode(!editMode)
            viewModel?.restoreHiddenAlarms()
        } else {
            super.onBackPressed()
        }
    }
}
