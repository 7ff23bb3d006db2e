/*
 * Holds the drink-reminder settings that a screen edits. Seven MediatorLiveData fields are each
 * filled from the RemindDrinking mapped out of localConfigModel's device config, with defaults
 * when it is null. The UI changes the fields through the setters. save then checks the times and
 * interval and builds a RemindDrinkingBody. If that body differs from the stored value, an async
 * launch optionally uploads it, stores it locally and sends it to the device, and the outcome goes
 * back through the callback.
 */
package com.valrevo.device.drinking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindDrinkingBody
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import date.DateUtils

class DrinkingViewModel @Inject constructor(
    val app: Application,
    val model: DrinkingModel,
    deviceModel: DeviceModel,
    private val deviceStateModel: DeviceStateModel,
    private val deviceConfigModel: DeviceConfigModel,
    private val localConfigModel: LocalConfigModel,
    private val userModel: UserModel,
) : DataViewModel(app, model) {

    private val enable = MediatorLiveData<Boolean>()
    private val startTime = MediatorLiveData<String>()
    private val endTime = MediatorLiveData<String>()
    private val interval = MediatorLiveData<Int>()

    private val noonBreakEnable = MediatorLiveData<Boolean>()
    private val noonStart = MediatorLiveData<String>()
    private val noonEnd = MediatorLiveData<String>()

    /**
     * Each new device config re-derives all seven editable fields below, so a config change
     * replaces any edits the user has not saved.
     */
    private val remindDrinking: LiveData<RemindDrinking?> =
        localConfigModel.deviceConfigLiveData.map { it.remindDrinking }

    val enableLiveData: MediatorLiveData<Boolean>
        get() = enable
    val remindDrinkingLiveData: LiveData<RemindDrinking?>
        get() = remindDrinking

    val intervalLiveData: MediatorLiveData<Int>
        get() = interval

    val noonBreakEnableLiveData: MediatorLiveData<Boolean>
        get() = noonBreakEnable

    val noonStartLiveData: MediatorLiveData<String>
        get() = noonStart

    val noonEndLiveData: MediatorLiveData<String>
        get() = noonEnd

    val startTimeLiveData: MediatorLiveData<String>
        get() = startTime

    val endTimeLiveData: MediatorLiveData<String>
        get() = endTime

    /**
     * Every field listens to the same source and sets its value on each emission, so the screen
     * starts from the stored settings or from the companion defaults.
     */
    init {
        val liveData = remindDrinking
        enable.addSource(liveData) { from ->
            enable.value = updateEnable(from)
        }
        startTime.addSource(liveData) { from ->
            startTime.value = updateStartTime(from)
        }
        endTime.addSource(liveData) { from ->
            endTime.value = updateEndTime(from)
        }
        interval.addSource(liveData) { from ->
            interval.value = updateInterval(from)
        }
        noonBreakEnable.addSource(liveData) { from ->
            noonBreakEnable.value = updateNoonBreakEnable(from)
        }
        noonStart.addSource(liveData) { from ->
            noonStart.value = updateNoonStart(from)
        }
        noonEnd.addSource(liveData) { from ->
            noonEnd.value = updateNoonEnd(from)
        }
    }

    fun save(callback: (Boolean) -> Unit) {
        // A result of 2 ends save silently, with no toast and no callback, while 0 and 1 mean the
        // start is not before the end.
        if (DateUtils.compareTime(startTime.value, endTime.value) == 2) return
        if (DateUtils.compareTime(startTime.value, endTime.value) >= 0) {
            app.showToastRes(R.string.start_time_must_before_stop_time)
            return
        }
        // The noon window is checked even when the noon break is switched off.
        if (DateUtils.compareTime(noonStart.value, noonEnd.value) >= 0) {
            app.showToastRes(R.string.start_time_must_before_stop_time)
            return
        }
        // The span must be strictly longer than the interval: a 60-minute span with an interval of
        // 60 is rejected and shows the interval in the message.
        if (DateUtils.diffMinutes(startTime.value, endTime.value) <= interval.value!!) {
            app.showToast(String.format(
                    app.getString(R.string.effective_time_error_format),
                    interval.value
                ))
            return
        }
        val remindDrinking = RemindDrinkingBody(
            userModel.userId,
            deviceStateModel.getDeviceId()
        ).apply {
            on = (if (enable.value!!) 1 else 0)
            startTime = this@DrinkingViewModel.startTime.value!!
            endTime = this@DrinkingViewModel.endTime.value!!
            // The interval travels as a string, and updateInterval parses it back with toInt.
            interval = this@DrinkingViewModel.interval.value.toString()
            noon_on = if (noonBreakEnable.value!!) 1 else 0
            noon_start = noonStart.value!!
            noon_end = noonEnd.value!!
        }

        // When the new body equals the stored value, nothing is sent and the callback gets true at
        // once.
        if (this.remindDrinking.value == remindDrinking) {
            callback(true)
            return
        }

        // The steps run in order: server first, only when settings upload is allowed, then local
        // storage, then the device. A throw at any step skips the later ones and runs the error
        // block.
        launch(showLoading = true, {
            // 允许时同步到服务器，再保存到本地并下发到设备
            if (userModel.isSettingInfoAllowed) model.remindDrinking(remindDrinking)
            localConfigModel.updateRemindDrinking(remindDrinking)
            // The caller learns whether the device accepted the reminder, not whether it was
            // stored.
            callback(deviceConfigModel.setWaterReminder(remindDrinking))
        }, {
            // The callback gets false before the toast is shown. An ApiException without a message
            // falls back to the generic network error text.
            callback(false)
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Switching the reminder off also switches the noon break off, but switching it back on leaves
     * the noon break off.
     */
    fun setEnable(enableValue: Boolean) {
        enable.value = enableValue
        if (!enableValue) {
            noonBreakEnable.value = enableValue
        }
    }

    fun setNoonBreakEnable(enableValue: Boolean) {
        noonBreakEnable.value = enableValue
    }

    fun setInterval(value: Int) {
        interval.value = value
    }

    fun setNoonStart(h: Int, m: Int) {
        // Zero-padding keeps every time as HH:mm, so (9, 5) becomes "09:05", the same shape the
        // update helpers produce.
        noonStart.value = String.format("%02d:%02d", h, m)
    }

    fun setNoonEnd(h: Int, m: Int) {
        noonEnd.value = String.format("%02d:%02d", h, m)
    }

    fun setStartTime(h: Int, m: Int) {
        startTime.value = String.format("%02d:%02d", h, m)
    }

    fun setEndTime(h: Int, m: Int) {
        endTime.value = String.format("%02d:%02d", h, m)
    }

    companion object {
        private fun updateEnable(from: RemindDrinking?): Boolean {
            return from != null && from.on == 1
        }

        private fun updateInterval(from: RemindDrinking?): Int {
            // A null config or interval gives 60. A non-numeric string throws
            // NumberFormatException.
            return from?.interval?.toInt() ?: 60
        }

        private fun updateStartTime(from: RemindDrinking?): String {
            val time = from?.startTime ?: "07:00"
            val times = time.split(":")
            // This normalises a stored "7:0" to "07:00". A value without a colon throws when
            // times[1] is read.
            return String.format("%02d:%02d", times[0].toInt(), times[1].toInt())
        }

        private fun updateEndTime(from: RemindDrinking?): String {
            // The default reminder window is 07:00 to 17:00.
            val time = from?.endTime ?: "17:00"
            val times = time.split(":")
            return String.format("%02d:%02d", times[0].toInt(), times[1].toInt())
        }

        private fun updateNoonBreakEnable(from: RemindDrinking?): Boolean {
            return from != null && from.noon_on == 1
        }

        private fun updateNoonStart(from: RemindDrinking?): String {
            // The default noon break runs from 12:00 to 14:00.
            val time = from?.noon_start ?: "12:00"
            val times = time.split(":")
            return String.format("%02d:%02d", times[0].toInt(), times[1].toInt())
        }

        private fun updateNoonEnd(from: RemindDrinking?): String {
            val time = from?.noon_end ?: "14:00"
            val times = time.split(":")
            return String.format("%02d:%02d", times[0].toInt(), times[1].toInt())
        }
    }

}
