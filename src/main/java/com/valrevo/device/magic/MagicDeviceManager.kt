package com.valrevo.device.magic

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import app.callbacks.AlarmClockListCallback
import app.callbacks.StringSettingCallback
import app.callbacks.WatchFaceLayoutCallback
import app.connection.WatchController
import app.device.sync.PackageTypeRegistry
import app.device.sync.toIntValue
import app.device.sync.weatherType
import app.device2.BaseDeviceController
import app.device2.HealthSyncListener
import app.prompt.gson
import app.user.session.UserSession
import ble.callback.DoneCallback
import ble.callback.HeartRateListener
import ble.callback.IntBoolCallback
import ble.callback.SleepListener
import ble.callback.StepListener
import ble.callback.StepsCategoryListener
import ble.callback.SyncListener
import ble.callback.ConnectionStateCallback
import bluetooth.connection.BleDevice
import com.crrepa.ble.conn.bean.CRPAlarmClockInfo
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo
import com.crrepa.ble.conn.bean.CRPHeartRateInfo
import com.crrepa.ble.conn.bean.CRPMessageInfo
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.crrepa.ble.conn.bean.CRPSleepInfo
import com.crrepa.ble.conn.bean.CRPStepInfo
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo
import com.crrepa.ble.conn.bean.CRPUserInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.StepsRecord
import date.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Controller of MAGIC watches, on the in-tree watch connection (bluetooth.connection). It connects,
 * follows the link state, reads the battery and the firmware version, syncs the time, the step goal and the profile,
 * reads and sets the alarms, sets the drink and sedentary reminders, do-not-disturb and timed heart-rate measuring,
 * carries the custom watch face (layout and background), the phone's notifications, incoming calls and the weather,
 * reports the camera shutter pressed on the watch ([EVENT_TAKE_PHOTO]) and syncs today's steps, sleep and heart rate
 * ([refresh]); the rest stays unsupported.
 */
class MagicDeviceManager(context: Context) : BaseDeviceController(context) {

    private var device: BleDevice? = null
    private var watch: WatchController? = null
    private var connected = false
    private var connecting = false

    /**
     * The records a running sync still waits for.
     */
    private var awaiting = 0

    override val isSyncing: Boolean get() = awaiting > 0

    override val isConnected: Boolean get() = connected

    override val deviceName: String? get() = device?.name

    override fun connect(address: String) {
        if (connecting || connected) return
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return notifyReadyError(-1)
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val ble = BleDevice(context, adapter.getRemoteDevice(address), manager)
        device = ble
        connecting = true
        notifyConnectionState(STATE_CONNECTING)
        watch = ble.connect().also { w ->
            w.setConnectionStateListener(ConnectionStateCallback { state ->
                connected = state == STATE_CONNECTED
                connecting = state == STATE_CONNECTING
                if (!connected) awaiting = 0
                notifyConnectionState(state)
                if (connected) {
                    w.syncTime()
                    notifyReady(ble.name, address)
                }
            })
            w.setSettingsListener(DoneCallback { notifyDeviceEvent(EVENT_TAKE_PHOTO) })
            w.setTimeListener(syncRecords)
            w.setHistoryListener(syncRecords)
            w.setOperationListener(syncRecords)
            w.setSyncListener(syncRecords)
        }
    }

    /**
     * Asks the watch for today's records: the step totals, the steps by half hour (the steps-category query; the
     * parser asks for the second half), the sleep and the heart rate (the parser asks for each next packet). The
     * in-tree connection has no query of blood oxygen, and other days are not asked.
     */
    override fun refresh(fullSync: Boolean) {
        val w = watch ?: return
        if (awaiting > 0) return
        awaiting = SYNC_RECORDS
        onMain { syncProgressListeners.forEach { it.onStart() } }
        w.requestSyncData()
        w.sendIntSetting(0)
        w.requestSleep()
        w.requestHeartRate()
    }

    /**
     * A record of the watch to the sync listeners; the sync completes with the last one it waits for.
     */
    private fun received(record: HealthSyncListener.() -> Unit) = onMain {
        syncProgressListeners.forEach(record)
        if (awaiting == 0) return@onMain
        awaiting--
        syncProgressListeners.forEach { it.onProgress((SYNC_RECORDS - awaiting) * 100 / SYNC_RECORDS) }
        if (awaiting == 0) syncProgressListeners.forEach { it.onCompleted() }
    }

    /**
     * The watch's answers to a sync as the app's records: today's step totals with the half hours summed into hours;
     * the sleep that ended today, whose stages (0 awake, 1 light, 2 restful) are the app's 1, 2 and 3; the heart
     * rate of a day, a reading every few minutes (0 for none), each stored with its gap from the one before.
     */
    private val syncRecords = object : StepListener, StepsCategoryListener, SleepListener, HeartRateListener {
        private var total: CRPStepInfo? = null

        override fun onInfo(info: CRPStepInfo?) {
            total = info
        }

        override fun onDayInfo(index: Int, info: CRPStepInfo?) {}

        override fun onInfo(info: CRPStepsCategoryInfo) {
            val (y, m, d) = DateUtils.getYearMonthDay(Date())
            val hours = info.stepsList.chunked(60 / info.timeInterval).mapIndexed { hour, slots ->
                StepsRecord.ofHour(y, m, d, hour).apply { step_count = slots.sum() }
            }
            val bean = DBStepsBean().apply {
                year = y; month = m; day = d
                step = total?.steps ?: 0
                cal = total?.calories ?: 0
                distance = total?.distance ?: 0
                stepdetailed = gson.toJson(hours)
            }
            received { onStepsData(bean, true) }
        }

        override fun onInfo(info: CRPSleepInfo) {
            val (y, m, d) = DateUtils.getYearMonthDay(Date())
            val stages = info.details.orEmpty()
            val bean = DBSleepBean().apply {
                year = y; month = m; day = d
                stages.lastOrNull()?.endTime?.let {
                    end_time_hour = it.get(Calendar.HOUR_OF_DAY)
                    end_time_minute = it.get(Calendar.MINUTE)
                }
                total_minute = info.totalTime
                light_sleep_minute = info.lightTime
                deep_sleep_minute = info.restfulTime
                keepStages(stages.map { SleepRecord(it.type + 1, it.totalTime) })
            }
            received { onSleepData(bean, true) }
        }

        override fun onDayInfo(index: Int, info: CRPSleepInfo?) {}

        override fun onInfo(info: CRPHeartRateInfo) {
            val (y, m, d) = DateUtils.getYearMonthDay(Date(info.startTime))
            var last = 0
            val readings = info.heartRateList.withIndex().filter { it.value > 0 }.map { (i, rate) ->
                HeartRateDbItem(i * info.timeInterval - last, rate).also { last = i * info.timeInterval }
            }
            val bean = DBHeartBean().apply {
                year = y; month = m; day = d
                records = gson.toJson(readings)
            }
            received { onHeartData(bean, true) }
        }

        override fun onCount(value: Int) {}

        override fun onMovementData(movementInfoList: List<CRPMovementHeartRateInfo>?) {}

        override fun onHistoryInfo(dynamicRateType: CRPHistoryDynamicRateType?, crpHeartRateInfo: CRPHeartRateInfo?) {}

        override fun onProgress(progress: Int) {}
    }

    /**
     * The watch needs no bind exchange: a connected watch is bound.
     */
    override fun bind() {
        val ble = device ?: return
        bindListeners.forEach { it.onBindStart() }
        onMain { bindListeners.forEach { it.onBindSuccess(SDK_TYPE, "", "", ble.address, ble.name ?: "") } }
    }

    override fun unbind(callback: (Boolean) -> Unit) {
        watch?.reset()
        callback(watch != null)
    }

    override fun disconnect() {
        connected = false
        connecting = false
        watch?.close()
        device?.disconnect()
        notifyConnectionState(STATE_DISCONNECTED)
    }

    override fun release() {
        disconnect()
        watch = null
        device = null
    }

    override fun getBatteryLevel(callback: (Int) -> Unit) {
        val w = watch ?: return callback(-1)
        w.setOperationResultListener(object : IntBoolCallback {
            override fun onValue(value: Int) = onMain { callback(value) }

            override fun onSwitch(isOn: Boolean) {}
        })
        w.requestBatteryLevel()
    }

    override fun getFirmwareVersion(onResult: (String?) -> Unit) {
        val w = watch ?: return onResult(null)
        w.setStringListener(StringSettingCallback { version -> onMain { onResult(version) } })
    }

    override fun syncTime() {
        watch?.syncTime()
    }

    override fun setTargetSteps(steps: Int, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        w.setGoalSteps(steps)
        callback(true)
    }

    /**
     * Each alarm to its slot on the watch (the alarm's sort); a slot kept in the list is on.
     */
    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        alarms.forEach { alarm ->
            w.sendAlarmClock(CRPAlarmClockInfo().apply {
                id = alarm.sort
                isEnable = alarm.isShow
                hour = alarm.hour
                minute = alarm.minute
                repeatMode = alarm.repeat
            })
        }
        callback(true)
    }

    /**
     * Setting the listener queries the watch's alarm list.
     */
    override fun getAlarms(callback: (List<AlarmEntity>?) -> Unit) {
        val w = watch ?: return callback(null)
        w.setAlarmClockListener(AlarmClockListCallback { list ->
            onMain {
                callback(list.map { alarm ->
                    AlarmEntity().apply {
                        sort = alarm.id
                        isShow = alarm.isEnable
                        hour = alarm.hour
                        minute = alarm.minute
                        repeat = alarm.repeatMode
                    }
                })
            }
        })
    }

    /**
     * The reminder's window ("HH:mm") as its start and the count of reminders, one each interval.
     */
    override fun setDrinkingReminder(reminder: RemindDrinking, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        val (hour, minute) = (reminder.startTime ?: "00:00").split(":").map { it.toInt() }
        val (endHour, endMinute) = (reminder.endTime ?: "00:00").split(":").map { it.toInt() }
        val period = reminder.interval.toInt()
        val count = (endHour * 60 + endMinute - hour * 60 - minute) / period + 1
        w.sendDrinkWaterPeriod(CRPDrinkWaterPeriodInfo(reminder.isOn(), hour, minute, count, period))
        callback(true)
    }

    /**
     * One "title:text" message of the app's message type.
     */
    override fun sendNotification(packageName: String, title: String?, content: String?) {
        watch?.sendMessage(CRPMessageInfo().apply {
            message = "${title ?: ""}:${content ?: ""}"
            type = PackageTypeRegistry.getPackageType(context, packageName)
        })
    }

    /**
     * A call message ([TYPE_CALL]): "name:number", or the number alone for a caller not in the contacts.
     */
    override fun remindCall(contactName: String?, contactNumber: String?) {
        watch?.sendMessage(CRPMessageInfo().apply {
            message = contactName?.let { "$it:$contactNumber" } ?: contactNumber
            type = TYPE_CALL
        })
    }

    /**
     * Today's city, temperature and weather, then the coming days' forecast, the weather mapped from the icon codes as
     * for TG watches; switched off, nothing is sent.
     */
    override fun syncWeather(enabled: Boolean, city: String?, weather: Weather?, callback: () -> Unit) {
        val w = watch ?: return callback()
        if (enabled && weather != null) {
            w.sendTodayWeather(CRPTodayWeatherInfo().apply {
                this.city = city ?: weather.city
                temp = weather.temp.toIntValue()
                weatherId = weatherType(weather.iconDay)
            })
            w.sendFutureWeather(CRPFutureWeatherInfo(weather.daily.orEmpty().drop(1).map {
                CRPFutureWeatherInfo.FutureBean(weatherType(it.iconDay), it.min_temp.toIntValue(), it.max_temp.toIntValue())
            }))
        }
        callback()
    }

    /**
     * An hour without 100 steps, within the window's hours; switched off, the window is empty.
     */
    override fun setSedentaryReminder(reminder: RemindSedentary, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        w.sendSedentaryReminder(CRPSedentaryReminderPeriodInfo().apply {
            period = 60
            steps = 100
            if (reminder.isOn()) {
                startHour = reminder.startHour()
                endHour = reminder.endHour()
            }
        })
        callback(true)
    }

    /**
     * The do-not-disturb period (hours and minutes); switched off, it is empty (00:00-00:00).
     */
    override fun setNotDisturb(setNotDisturb: NotDisturbConfig, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        w.sendPeriodTimeRange(
            if (setNotDisturb.isOn()) CRPPeriodTimeInfo(setNotDisturb.getStartHour(), setNotDisturb.getStartMinute(),
                setNotDisturb.getEndHour(), setNotDisturb.getEndMinute())
            else CRPPeriodTimeInfo(0, 0, 0, 0)
        )
        callback(true)
    }

    /**
     * Timed measuring every [HeartRateMonitorConfig.interval] minutes, or none.
     */
    override fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        if (config.isOn()) w.sendIntervalMinutes(config.interval) else w.disableIntervalMinutes()
        callback(true)
    }

    /**
     * The stored profile; the watch counts gender 0 as male, the app 1.
     */
    override fun syncProfile(callback: (Boolean) -> Unit) {
        val w = watch ?: return callback(false)
        w.sendUserInfo(CRPUserInfo(UserSession.getWeight(), UserSession.getHeight(),
            if (UserSession.getGenderValue() == 1) 0 else 1, UserSession.getAge()))
        callback(true)
    }

    override fun setWatchFaceCallback(callback: WatchFaceLayoutCallback) {
        watch?.setWatchFaceLayoutListener(callback)
    }

    override fun setLayoutInfo(info: CRPWatchFaceLayoutInfo) {
        watch?.sendWatchFaceLayout(info)
    }

    override fun setBackgroundInfo(watchFaceInfo: CRPWatchFaceBackgroundInfo) {
        watch?.sendWatchFaceBackground(watchFaceInfo, object : SyncListener {
            override fun onStart() {}

            override fun onError(value: Int) =
                onMain { dialListeners.forEach { it.onError(IllegalStateException("watch face error $value")) } }

            override fun onProgress(value: Int) = onMain { dialListeners.forEach { it.onProgress(value) } }

            override fun onFinish() = onMain { dialListeners.forEach { it.onCompleted() } }
        })
    }

    companion object {
        const val SDK_TYPE = "MAGIC"
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2

        /**
         * A sync's records: today's steps, sleep and heart rate.
         */
        private const val SYNC_RECORDS = 3

        /**
         * Message type of a call.
         */
        const val TYPE_CALL = 0

        /**
         * Device event: the camera shutter was pressed on the watch.
         */
        const val EVENT_TAKE_PHOTO = 0x402
    }
}
