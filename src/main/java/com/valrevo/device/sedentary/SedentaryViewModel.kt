/*
 * Backs a sedentary-reminder settings screen. It reads the stored reminder from the local device
 * config and splits it into editable LiveData fields for the on flag, the active window and the
 * noon break. The setters write user edits straight into those fields. save checks the edited
 * times and builds a request body. If the body equals the stored reminder it stops there;
 * otherwise, in a loading coroutine, it uploads the body, stores it locally and pushes it to the
 * device. Each field is refilled from remindSedentary whenever a new config value arrives while it
 * is observed, which replaces any unsaved edits.
 */
package com.valrevo.device.sedentary

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.RemindSedentaryBody
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import date.DateUtils

class SedentaryViewModel @Inject constructor(
    val app: Application,
    val model: SedentaryModel,
    deviceModel: DeviceModel,
    private val deviceStateModel: DeviceStateModel,
    val deviceConfigModel: DeviceConfigModel,
    val localConfigModel: LocalConfigModel,
    private val userModel: UserModel
) : DataViewModel(app, model) {

    /**
     * Holds null when the config has no reminder, and every field below then falls back to its
     * default.
     */
    val remindSedentary: LiveData<RemindSedentary?> =
        localConfigModel.deviceConfigLiveData.map { it.remindSedentary }

    val enable = MediatorLiveData<Boolean>().apply {
        addSource(remindSedentary) {
            value = it?.on == 1
        }
    }

    val startTime = MediatorLiveData<String>().apply {
        addSource(remindSedentary) {
            // Re-pads the stored string, so "8:5" becomes "08:05"; both parts must parse as Int.
            it?.startTime?.let { str ->
                str.split(":").let { arr ->
                    value = "%02d:%02d".format(arr[0].toInt(), arr[1].toInt())
                }
            }
                ?: let {
                    // Used when the reminder or its startTime is null, giving a default window of
                    // 08:00 to 18:00.
                    value = "%02d:%02d".format(8, 0)
                }
        }
    }

    val endTime = MediatorLiveData<String>().apply {
        addSource(remindSedentary) {
            it?.endTime?.let { str ->
                str.split(":").let { arr ->
                    value = "%02d:%02d".format(arr[0].toInt(), arr[1].toInt())
                }
            }
                ?: let {
                    value = "%02d:%02d".format(18, 0)
                }
        }
    }


    //午休
    val noonBreakEnable = MediatorLiveData<Boolean>().apply {
        addSource(remindSedentary) {
            // Only 1 means on; a null reminder or any other number reads as off.
            value = it?.noon_on == 1
        }
    }
    //午休开始时间
    val noonStart = MediatorLiveData<String>().apply {
        addSource(remindSedentary) {
            it?.noon_start?.let { str ->
                str.split(":").let { arr ->
                    value = "%02d:%02d".format(arr[0].toInt(), arr[1].toInt())
                }
            }
                ?: let {
                    // The noon break defaults to 12:00 to 14:00.
                    value = "%02d:%02d".format(12, 0)
                }
        }
    }
    //午休结束时间
    val noonEnd = MediatorLiveData<String>().apply {
        addSource(remindSedentary) {
            it?.noon_end?.let { str ->
                str.split(":").let { arr ->
                    value = "%02d:%02d".format(arr[0].toInt(), arr[1].toInt())
                }
            }
                ?: let {
                    value = "%02d:%02d".format(14, 0)
                }
        }
    }

    /**
     * Turning the reminder off also turns the noon break off, while turning it on leaves the noon
     * flag as it was.
     */
    fun setEnable(enable: Boolean) {
        this.enable.value = enable
        if (!enable) {
            this.noonBreakEnable.value = enable
        }
    }

    fun setNoonBreakEnable(enable: Boolean) {
        this.noonBreakEnable.value = enable
    }

    fun changeEnable(enable: Boolean) = setEnable(enable)

    fun changeNoonBreakEnable(enable: Boolean) = setNoonBreakEnable(enable)

    /**
     * Every setter stores zero-padded HH:mm, so (9, 5) becomes "09:05", the same shape the stored
     * values are padded to.
     */
    fun setNoonStart(h: Int, m: Int) {
        this.noonStart.value = "%02d:%02d".format(h, m)
    }

    fun setNoonEnd(h: Int, m: Int) {
        this.noonEnd.value = "%02d:%02d".format(h, m)
    }

    fun setStartTime(h: Int, m: Int) {
        startTime.value = "%02d:%02d".format(h, m)
    }

    fun setEndTime(h: Int, m: Int) {
        endTime.value = "%02d:%02d".format(h, m)
    }

    /**
     * Checks run in order and the first failure reports false through callback. callback gets true
     * when nothing changed; otherwise it gets the device call's result or false on error.
     */
    fun save(callback: (Boolean) -> Unit) {
        // A compareTime result of 2 ends save silently, with no toast; the callback gets false.
        if (DateUtils.compareTime(startTime.value, endTime.value) == 2) return callback(false)

        //结束时间必须大于开始时间
        if (DateUtils.compareTime(
                startTime.value,
                endTime.value
            ) >= 0
        ) {
            // A compareTime result of 0 or more means the start is not before the end, so 18:00 to
            // 08:00 is rejected; the noon check reuses this toast.
            app.showToastRes(R.string.start_time_must_before_stop_time)
            callback(false)
            return
        }

        // 午休结束时间必须大于开始时间
        if (DateUtils.compareTime(noonStart.value, noonEnd.value) >= 0) {
            app.showToastRes(R.string.start_time_must_before_stop_time)
            callback(false)
            return
        }

        // The window must be longer than 60 minutes: 08:00 to 09:00 gives 60 and is rejected,
        // while 08:00 to 09:01 passes.
        if (DateUtils.diffMinutes(startTime.value, endTime.value) <= 60) {
            val format = app.getString(R.string.effective_time_error_format)
            app.showToast(String.format(format, 60))
            callback(false)
        } else {
            val body = RemindSedentaryBody(
                userId = userModel.userId,
                deviceId = deviceStateModel.currentDeviceId()
            )
            // The !! calls need every field to hold a value, whether from its source or from a
            // setter.
            body.on = if (enable.value!!) 1 else 0
            body.startTime = startTime.value!!
            body.endTime = endTime.value!!
            body.noon_on = if (noonBreakEnable.value!!) 1 else 0
            body.noon_start = noonStart.value!!
            body.noon_end = noonEnd.value!!
            // When the stored reminder equals the new body, save reports success with no network
            // or device call.
            if (remindSedentary.value?.equals(body) == true) {
                callback(true)
                return
            }
            launch(true, {
                // When isSettingInfoAllowed is false the server upload is skipped, but the local
                // config and the device are still updated.
                if (userModel.isSettingInfoAllowed)
                    model.saveRemindSedentary(body)
                localConfigModel.updateRemindSedentary(body)
                callback(deviceConfigModel.setActivityReminder(body))
            }, error = {
                callback(false)
                if (it is ApiException) {
                    // Shows the ApiException message, or the generic network text when that
                    // message is null.
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
            })
        }
    }
}
