/*
 * Keeps items as the one working copy of the watch's reminders and publishes a fresh copy through
 * eventsLiveData after each load or change. addEvent, updateEvent and removeEvent first change
 * items and then call save, which sends the whole list to the watch and shows a success or failure
 * toast. A new reminder takes the lowest free slot found in the current items.
 */
package com.valrevo.device.dailyreminder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.IData
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import logging.Logger

/**
 * 日常提醒：读取手表上的提醒列表，增删改后整表写回手表。手表最多保存 10 条，每条占一个 1..10 的序号。
 */
class DailyReminderViewModel @Inject constructor(val app: Application, model: DailyReminderModel) :
    BaseViewModel<DailyReminderModel>(app, model) {

    val eventsLiveData = MutableLiveData<List<EventReminderInfo>>()

    val items = ArrayList<EventReminderInfo>()

    /**
     * The first free slot in 1..10, or 0 when all ten are taken.
     */
    private fun findAvailableIndex(): Int {
        val occupied = BooleanArray(MAX_COUNT)
        // An index outside 1..10 is ignored, so it never blocks a slot.
        items.forEach { if (it.index in 1..MAX_COUNT) occupied[it.index - 1] = true }
        // For example, with slots 1, 2 and 4 taken, the first free entry is at 2, so the result is
        // 3. When all ten are taken, indexOfFirst gives -1, and -1 + 1 gives 0.
        return occupied.indexOfFirst { !it } + 1
    }

    fun loadData() {
        showLoading()
        // If the reply is not an EventReminderConfig, items stay as they were, but the loading
        // state is still hidden.
        DeviceManager.getInstance(app).getData(IData.Cmd.EventReminder) { data ->
            if (data is EventReminderConfig) {
                items.clear()
                items.addAll(data.eventItems)
                // postValue works from any thread, so it is safe here whichever thread the device
                // callback arrives on.
                eventsLiveData.postValue(ArrayList(items))
            }
            hideLoading()
        }
    }

    fun addEvent(content: String, date: String, time: String, repeat: Int) {
        val index = findAvailableIndex()
        if (index == 0) {
            Logger.info("日常提醒已满")
            return
        }
        val info = EventReminderInfo(content, date, time, repeat)
        info.index = index
        items.add(info)
        save()
    }

    /**
     * [position] is the row in the list, not the reminder's slot.
     */
    fun updateEvent(position: Int, content: String, date: String, time: String, repeat: Int) {
        // An out-of-range position such as -1 returns before any write to the watch.
        val info = items.getOrNull(position) ?: return
        info.eventTitle = content
        info.setDateTime(date, time)
        info.eventRepeat = repeat
        save()
    }

    fun removeEvent(info: EventReminderInfo) {
        // remove matches by equals. A row that is not found still leads to a full write.
        items.remove(info)
        save()
    }

    /**
     * The whole list goes to the watch each time.
     */
    private fun save() {
        // setValue must run on the main thread. The list updates on screen before the watch
        // answers.
        eventsLiveData.value = ArrayList(items)
        showLoading()
        DeviceManager.getInstance(app).setData(EventReminderConfig(ArrayList(items))) {
            hideLoading()
            app.showToastRes(if (it) R.string.toast_set_success else R.string.toast_save_failure)
        }
    }

    companion object {
        const val MAX_COUNT = 10
    }
}
