/*
 * Keeps a device's alarm slots in memory and publishes the shown ones as LiveData. Each change
 * goes either straight to the device, or first to the server or a local store and then to the
 * device, as isServerSyncDevice decides. allAlarms holds every slot the device reported, and
 * alarms holds the shown subset; both refer to the same AlarmEntity objects, so an edit found
 * through findAlarmBySort changes both. sync must run first, since add, update, enable, hide and
 * delete all look entities up in these lists. Deleting takes two steps: hideAlarm marks slots,
 * then deleteAll commits them or restoreHiddenAlarms undoes them.
 */
package com.valrevo.device.alarm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.AlarmEntity
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.AlarmBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.device2.CompletionListener
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger
import app.prompt.isServerSyncDevice

class AlarmListViewModel @Inject constructor(
    val app: Application,
    val model: AlarmListModel,
    val userModel: UserModel,
    stateModel: DeviceStateModel
) : DataViewModel(app, model){

    /**
     * After a sync this is a filtered copy of allAlarms holding only shown slots. Later posts
     * reuse the same list, so alarms hidden by hideAlarm stay in it with isShow false.
     */
    private val alarms = MutableLiveData<List<AlarmEntity>>()
    /**
     * Every slot read from the device, used or not; the add and delete paths write this whole list
     * back to the device.
     */
    private val allAlarms = ArrayList<AlarmEntity>()
    /**
     * Holds sort values, not list positions, of alarms hidden by hideAlarm that have been neither
     * committed nor restored.
     */
    private val deletedIndexes = ArrayList<Int>()

    /**
     * When the device reports that its alarms changed, the lists are reloaded through sync; the
     * result is only logged.
     */
    private val listener = object : CompletionListener {
        override fun onUpdated() {
            Logger.info("更新闹钟事件")
            sync { success ->
                if (success) {
                    Logger.info("更新闹钟成功")
                } else {
                    Logger.info("更新闹钟失败")
                }
            }
        }
    }
    /**
     * The listener captures this ViewModel, so onDestroy removes it again.
     */
    init {
        DeviceManager.getInstance(app).addOnAlarmUpdatedListener(listener)
    }

    /**
     * Counts every slot, including unused ones.
     */
    fun getAlarmCount() = allAlarms.size

    /**
     * time must contain a colon with digits on both sides, for example "7:05" gives hour 7 and
     * minute 5. With no colon, split[1] throws; with non-digits, toInt throws.
     */
    fun addAlarm(time: String, week: Int, type: Int, callback: (Boolean) -> Unit) {
        // the first slot that is not shown yet takes the new alarm
        var entity = allAlarms.firstOrNull { !it.isShow }
        // This happens when there has been no sync yet or every slot is in use. The callback is
        // then never called.
        if (entity == null) {
            app.showToastRes(R.string.toast_set_error)
            return
        }
        val split = time.split(":")
        val hour = split[0].toInt()
        val minute = split[1].toInt()
        entity.hour = hour
        entity.minute = minute
        entity.repeat = week
        // The slot is marked shown before the write, and every failure path sets isShow back to
        // false.
        entity.isShow = true
        entity.type = type
        if (app.isServerSyncDevice()) {
            addToServer(entity, callback)
        } else {
            addToDevice(entity, callback)
        }
    }

    private fun addToDevice(entity: AlarmEntity, callback: (Boolean) -> Unit) {
        showLoading()
        // The whole slot list is sent, not just the new entity.
        DeviceManager.getInstance(app).setAlarms(allAlarms) {
            hideLoading()
            if (it) {
                alarms.postValue(allAlarms.filter { alarm -> alarm.isShow })
                callback(true)
            } else {
                entity.isShow = false
                callback(false)
            }
        }
    }

    private fun addToServer(entity: AlarmEntity, callback: (Boolean) -> Unit) {
        launch(true, {
            // 闹钟信息
            val body = AlarmBody()
            body.userId = userModel.getUserId()
            body.deviceId = userModel.getCurrentDeviceId()
            body.hour = entity.hour
            body.minute = entity.minute
            body.type = entity.type
            body.repeat = entity.repeat
            body.sort = entity.sort
            // When settings may not be sent to the server, the alarm is stored locally and takes
            // the local record's id.
            if (!userModel.isSettingInfoAllowed()) {
                val localAlarm = model.addAlarmToLocal(body)
                entity.id = localAlarm.id
            } else {
                val data = model.addAlarm(body).data!!
                entity.id = data.id
            }
            // The device write waits until the entity has its id.
            addToDevice(entity, callback)
        }, {
            entity.isShow = false
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            callback(false)
        })
    }

    fun getAlarms() = alarms

    /**
     * Hidden slots already have isShow false, so writing allAlarms sends them to the device as
     * unused. On failure deletedIndexes is kept, so a retry or restoreHiddenAlarms still works.
     */
    private fun deleteFromDevice(callback: (Boolean) -> Unit) {
        showLoading()
        DeviceManager.getInstance(app).setAlarms(allAlarms) {
            hideLoading()
            if (it) {
                deletedIndexes.clear()
                alarms.postValue(alarms.value)
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * allAlarms also counts slots that were never used, so this is true whenever any slot is
     * unshown, not only after hideAlarm. Example: 5 slots with 3 shown gives true.
     */
    fun hasHiddenAlarms(): Boolean {
        val shownCount = alarms.value?.count { it.isShow } ?: 0
        return allAlarms.size > shownCount
    }

    /**
     * Hidden entries are still in alarms.value, so findAlarmBySort can find them and show them
     * again.
     */
    fun restoreHiddenAlarms() {
        deletedIndexes.forEach { index ->
            findAlarmBySort(index)?.isShow = true
        }
        deletedIndexes.clear()
        alarms.postValue(alarms.value)
    }

    /**
     * An unknown sort does nothing. Otherwise the sort is recorded and the same list is posted
     * again, so observers redraw.
     */
    fun hideAlarm(sort: Int) {
        findAlarmBySort(sort)?.let {
            deletedIndexes.add(sort)
            it.isShow = false
            alarms.postValue(alarms.value)
        } ?: return
    }

    /**
     * For each pending sort, deletes the alarm by its id on the server or in the local store, then
     * writes the slots to the device. Any error shows a toast and reports false, and
     * deletedIndexes stays as it was.
     */
    fun deleteFromServer(callback: (Boolean) -> Unit) {
        launch(true, {
            deletedIndexes.forEach { index ->
                findAlarmBySort(index)?.let {
                    if (userModel.isSettingInfoAllowed()) {
                        model.deleteAlarm(it.id)
                    } else {
                        model.deleteAlarmFromLocal(
                            userModel.getUserId(),
                            userModel.getCurrentDeviceId(),
                            it.id
                        )
                    }
                }
            }
            deleteFromDevice(callback)
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            callback(false)
        })
    }

    /**
     * If sort is not among the shown alarms, the method returns without calling the callback. time
     * is parsed as in addAlarm.
     */
    fun updateAlarm(
        sort: Int, time: String, week: Int, type: Int, callback: (Boolean) -> Unit
    ) {
        val entity = findAlarmBySort(sort) ?: return
        val split = time.split(":")
        val hour = split[0].toInt()
        val minute = split[1].toInt()
        entity.hour = hour
        entity.minute = minute
        entity.repeat = week
        entity.type = type
        if (app.isServerSyncDevice()) {
            update2Service(entity, callback)
        } else {
            update2Device(entity, callback)
        }
    }

    /**
     * Writes alarms.value, the shown list, rather than allAlarms. If the device rejects it, the
     * previous repeat value is put back.
     */
    private fun enableToDevice(entity: AlarmEntity, oldValue: Int, callback: (Boolean) -> Unit) {
        showLoading()
        DeviceManager.getInstance(app).setAlarms(alarms.value!!) {
            hideLoading()
            if (it) {
                alarms.postValue(alarms.value)
                callback(true)
            } else {
                entity.repeat = oldValue
                alarms.postValue(alarms.value)
                callback(false)
            }
        }
    }

    /**
     * Bit 0 of repeat is the on/off flag and the other bits are kept. Example: repeat 6 enabled
     * becomes 7; repeat 7 disabled becomes 6. The !! throws if sort is not in the shown list.
     */
    fun setAlarmEnabled(sort: Int, enable: Boolean, callback: (Boolean) -> Unit) {
        val entity = findAlarmBySort(sort)!!
        entity.updatedAt = null
        val oldValue = entity.repeat
        if (enable) {
            entity.repeat = (entity.repeat or 1)
        } else {
            entity.repeat = (entity.repeat and 1.inv())
        }
        if (app.isServerSyncDevice()) {
            enableToServer(entity, oldValue, callback)
        } else {
            enableToDevice(entity, oldValue, callback)
        }
    }

    /**
     * Loading is shown here and hidden on both device outcomes and on error. Every failure puts
     * back oldValue and posts the list again, so the switch shows its earlier state.
     */
    private fun enableToServer(entity: AlarmEntity, oldValue: Int, callback: (Boolean) -> Unit) {
        showLoading()
        launch(false, {
            val body = AlarmBody()
            body.id = entity.id
            body.sort = entity.sort
            body.userId = userModel.getUserId()
            body.deviceId = userModel.getCurrentDeviceId()
            body.hour = entity.hour
            body.minute = entity.minute
            body.repeat = entity.repeat
            if (userModel.isSettingInfoAllowed()) {
                model.updateAlarm(body)
            } else {
                model.updateAlarmToLocal(body)
            }
            // The device is written only after the server or local update has returned.
            DeviceManager.getInstance(app).setAlarms(alarms.value!!) {
                hideLoading()
                if (it) {
                    alarms.postValue(alarms.value)
                    callback(true)
                } else {
                    entity.repeat = oldValue
                    alarms.postValue(alarms.value)
                    callback(false)
                }
            }
        }, {
            hideLoading()
            entity.repeat = oldValue
            alarms.postValue(alarms.value)
            callback(false)
            Logger.logError(it)
        })
    }

    /**
     * Scans the shown list for a matching sort. The return inside the loop leaves the whole
     * function. It gives null before any sync or when nothing matches.
     */
    private fun findAlarmBySort(sort: Int): AlarmEntity? {
        return alarms.value?.let {
            for (a in it) {
                if (a.sort == sort) {
                    return a
                }
            }
            null
        }
    }

    /**
     * Commits the alarms hidden by hideAlarm.
     */
    fun deleteAll(callback: (Boolean) -> Unit) {
        if (app.isServerSyncDevice()) {
            deleteFromServer(callback)
        } else {
            deleteFromDevice(callback)
        }
    }

    /**
     * A null result means the device read failed; allAlarms is then left as it was and false is
     * reported.
     */
    private fun syncWithDevice(callback: (Boolean) -> Unit) {
        DeviceManager.getInstance(app).syncAlarms { x ->
            x?.let {
                allAlarms.clear()
                allAlarms.addAll(it)
                alarms.postValue(allAlarms.filter { alarm -> alarm.isShow })
                callback(true)
            } ?: callback(false)
        }
    }

    /**
     * Loads the saved alarms first, then the device slots. The device decides which slots exist,
     * but a saved alarm with the same sort takes the place of the device entity and is forced
     * shown. Example: device sorts 0 to 4 and saved sort 2 give slot 2 as the saved object, shown,
     * while the rest keep their device isShow.
     */
    private fun syncWithServer(callback: (Boolean) -> Unit) {
        launch(
            true,
            {
                val serverAlarms = if (!userModel.isSettingInfoAllowed()) {
                    model.getAlarmListFromLocal(
                        userModel.getUserId(),
                        userModel.getCurrentDeviceId()
                    )
                } else {
                    model.getAlarmList(userModel.getUserId(), userModel.getCurrentDeviceId()).data
                }
                DeviceManager.getInstance(app).syncAlarms { x ->
                    if (x == null) {
                        callback(false)
                        // A failed device read leaves allAlarms unchanged.
                        return@syncAlarms
                    }
                    allAlarms.clear()
                    x?.let {
                        for (entity in it) {
                            // 相同的闹钟使用服务器数据
                            val alarm = serverAlarms?.firstOrNull { a -> a.sort == entity.sort }
                            if (alarm != null) {
                                alarm.isShow = true
                                allAlarms.add(alarm)
                            } else {
                                allAlarms.add(entity)
                            }
                        }
                    }
                    alarms.postValue(allAlarms.filter { a -> a.isShow })
                    callback(true)
                }
            },
            {
                // When the server or local read fails, the device slots are still reloaded so
                // addAlarm has free slots. An empty list is published, so findAlarmBySort finds
                // nothing until the next successful sync.
                if (it is ApiException) {
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
                Logger.logError(it)
                DeviceManager.getInstance(app).syncAlarms { x ->
                    allAlarms.clear()
                    x?.let {
                        allAlarms.addAll(it)
                    }
                    alarms.postValue(ArrayList())
                    callback(false)
                }
            }
        )
    }

    /**
     * Writes the shown list; a failure reverts nothing. Loading is hidden after the callback runs.
     */
    private fun update2Device(entity: AlarmEntity, callback: (Boolean) -> Unit) {
        showLoading()
        DeviceManager.getInstance(app).setAlarms(alarms.value!!) {
            if (it) {
                alarms.postValue(alarms.value)
                callback(true)
            } else {
                callback(false)
            }
            hideLoading()
        }
    }

    /**
     * The server or local update comes first. On error the device is not touched.
     */
    private fun update2Service(entity: AlarmEntity, callback: (Boolean) -> Unit) {
        launch(true, {
            val body = AlarmBody()
            body.id = entity.id
            body.userId = userModel.getUserId()
            body.deviceId = userModel.getCurrentDeviceId()
            body.hour = entity.hour
            body.minute = entity.minute
            body.repeat = entity.repeat
            body.type = entity.type
            body.sort = entity.sort
            if (userModel.isSettingInfoAllowed()) {
                model.updateAlarm(body)
            } else {
                model.updateAlarmToLocal(body)
            }
            // 成功后然后同步到设备
            update2Device(entity, callback)
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            callback(false)
        })
    }

    /**
     * Entry point that fills both lists; it must run before the other operations can find any
     * alarm.
     */
    fun sync(callback: (Boolean) -> Unit) {
        if (app.isServerSyncDevice()) {
            syncWithServer(callback)
        } else {
            syncWithDevice(callback)
        }
    }

    /**
     * The listener is removed before the base class cleans up.
     */
    override fun onDestroy() {
        DeviceManager.getInstance(app).removeOnAlarmUpdatedListener(listener)
        super.onDestroy()
    }
}
