/*
 * Keeps the in-memory list of event reminders and syncs it with the device. initData replaces the
 * list with what DeviceManager reads. addEvent, updateEvent and removeEvent change the list and
 * then call handleData, which publishes the list to eventsLiveData, writes all of it back to the
 * device and shows a toast with the result. Each reminder takes a slot index from 1 to 10.
 */
package com.valrevo.device.eventreminder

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

class EventReminderViewModel @Inject constructor(val app: Application, model: EventReminderModel) :
    BaseViewModel<EventReminderModel>(app, model) {

    val eventsLiveData = MutableLiveData<List<EventReminderInfo>>()

    val items = ArrayList<EventReminderInfo>()

    /**
     * Returns the first available index between 1-10, or 0 if all indices are occupied.
     */
    fun findAvailableIndex(): Int {
        // Example: items with indices 1, 2 and 4 mark slots 0, 1 and 3, so the first free slot is
        // 2 and 3 is returned; with all ten marked, indexOfFirst gives -1 and the result is 0.
        // Indices outside 1 to 10 are ignored.
        val occupied = BooleanArray(10) { false }
        items.forEach {
            if (it.index in 1..10) {
                occupied[it.index - 1] = true
            }
        }
        return occupied.indexOfFirst { !it } + 1
    }

    /**
     * Add an event reminder.
     */
    fun addEvent(content: String, date: String, time: String, repeat: Int) {
        val index = findAvailableIndex()
        if (index > 0) {
            val eventReminderInfo = EventReminderInfo(content, date, time, repeat)
            eventReminderInfo.index = index
            items.add(eventReminderInfo)
            handleData(null)
        } else
            Logger.info("事件提醒已满")
    }

    /**
     * Update an event reminder.
     */
    fun updateEvent(dataID: Int, content: String, date: String, time: String, repeat: Int) {
        // dataID is a position in items, not the reminder's slot index; a position out of range
        // throws.
        val eventReminderInfo = items[dataID]
        eventReminderInfo.eventTitle = content
        eventReminderInfo.setDateTime(date, time)
        eventReminderInfo.eventRepeat = repeat
        handleData(null)
    }

    /**
     * Remove an event reminder.
     */
    fun removeEvent(eventReminderInfo: EventReminderInfo) {
        // Removes the first equal entry, which frees its slot index for findAvailableIndex.
        items.remove(eventReminderInfo)
        handleData(null)
    }

    fun handleData(list: List<EventReminderInfo>?) {
        // LiveData receives the items list itself, and the loading indicator stays up until
        // DeviceManager reports whether the write succeeded.
        eventsLiveData.value = items
        showLoading()
        DeviceManager.getInstance(app).setData(EventReminderConfig(items)) {
            hideLoading()
            app.showToastRes(if (it) R.string.toast_set_success else R.string.toast_save_failure)
        }
    }

    /**
     * Load event reminders from the device.
     */
    fun initData() {
        showLoading()
        DeviceManager.getInstance(app).getData(IData.Cmd.EventReminder) { data ->
            data?.let {
                // A null result leaves items and eventsLiveData untouched, but any non-null result
                // clears the list first, so data of another type posts an empty list.
                items.clear()
                if (data is EventReminderConfig) {
                    data.eventItems?.let { items.addAll(it) }
                }
                eventsLiveData.postValue(items)
            }
            hideLoading()
        }
    }
}
