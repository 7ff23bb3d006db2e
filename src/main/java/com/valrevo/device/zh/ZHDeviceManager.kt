/*
 * Connects the app's device-controller calls to the bound ZhBraceletService. The constructor binds
 * the service. Until that binding is connected, work passed through withService is queued in
 * pending; onServiceConnected registers the link, record, photo, GPS-sport and history listeners
 * and then runs the queue. A sync starts in refresh, and today's records then arrive through
 * records. Its onStop asks once for the watch's stored workouts, and history completes every sync
 * that is waiting for them. Most settings calls report false at once if there is no service;
 * otherwise they send the command and leave the reporting to a task or callback object.
 */
package com.valrevo.device.zh

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import app.device2.BaseDeviceController
import app.device2.FileInfo
import app.prompt.gson
import app.device.sync.DortaNixHelper
import app.user.session.UserSession
import callback.CompleteCallback
import callback.DataCallbackAdapter
import callback.FourStepCallback
import callback.SimpleCallback
import callback.SportCallback
import callback.SyncCallback
import callback.TriStateCallback
import com.blankj.utilcode.util.SPUtils
import com.melrenia.zhbraceletsdk.service.ZhBraceletService
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.alarm.AlarmEntityListType
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.StepsRecord
import com.melrenia.zhbraceletsdk.bean.AlarmInfo
import com.melrenia.zhbraceletsdk.bean.DrinkInfo
import com.melrenia.zhbraceletsdk.bean.GpsInfo
import com.melrenia.zhbraceletsdk.bean.HeartInfo
import com.melrenia.zhbraceletsdk.bean.MotionInfo
import com.melrenia.zhbraceletsdk.bean.SitInfo
import com.melrenia.zhbraceletsdk.bean.SleepInfo
import com.melrenia.zhbraceletsdk.bean.SportModleInfo
import com.melrenia.zhbraceletsdk.bean.UserInfo
import java.io.File
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Controller of ZH (sdkType "ZHOU_HAI") watches, on the in-tree ZhBraceletService. It binds that
 * service and drives connect, bind, battery, messages, calls, music, weather, alarms, the reminders
 * and other settings, today's records, the camera screen and its key, the phone's GPS for the watch's
 * workouts, dial and firmware transfers through it; what the service has no command for stays
 * unsupported.
 */
class ZHDeviceManager(context: Context) : BaseDeviceController(context) {

    /**
     * Set only by the service connection. It is null before binding completes and after the
     * service disconnects; most commands check it and either report failure or do nothing.
     */
    var service: ZhBraceletService? = null
        private set
    /**
     * This handler runs on the main looper. clearTimeout removes whatever was posted here with
     * TIMEOUT_TOKEN.
     */
    val handler = Handler(android.os.Looper.getMainLooper())
    /**
     * Created once for each controller; every reader gets this same instance.
     */
    val transferCallback: SyncCallback = DialSyncCallback(this)

    /**
     * A dial or AGPS transfer is running.
     */
    var isBusy = false
    /**
     * Changed only by setUploadingBigData; other code reads it through isUploadingBigData.
     */
    private var uploadingBigData = false
    val isUploadingBigData: Boolean get() = uploadingBigData
    /**
     * Set by connect. It is also part of the key under which this band's alarms are stored.
     */
    private var address: String? = null
    /**
     * Work queued by withService while the service is unbound. onServiceConnected runs it once and
     * then clears it.
     */
    private var pending: (() -> Unit)? = null
    /**
     * Set by bind when the link is not up yet. The connector's next success clears it and starts
     * the bind.
     */
    private var bindPending = false
    /**
     * Started together with the controller and quit in close. runOnWorker and runUpload post their
     * work onto this thread.
     */
    private val worker = HandlerThread("zh-upload").apply { start() }
    private val workerHandler = Handler(worker.looper)

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves service null, so the listener calls below and the
            // queued work do nothing.
            service = (binder as? ZhBraceletService.LocalBinder)?.service
            service?.addConnectorListener(connector)
            service?.addSimplePerformerListener(records)
            // Each photo callback is passed on to notifyDeviceEvent as EVENT_TAKE_PHOTO.
            service?.setTakePhotoListener(CompleteCallback { notifyDeviceEvent(EVENT_TAKE_PHOTO) })
            service?.setDeviceGpsSportListener(gpsSport)
            service?.setSyncProtoHistoryListener(history)
            // The listeners are registered first, so queued commands such as connect already have
            // their results routed.
            pending?.invoke()
            pending = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Listeners are not removed here; the next onServiceConnected registers them on the
            // new instance.
            service = null
        }
    }

    private val connector = object : SimpleCallback {
        override fun onSuccess() {
            notifyConnectionState(STATE_CONNECTED)
            // A bind waits for the link; the watch is ready once it confirms.
            if (bindPending) {
                bindPending = false
                service?.bindDevice(0)
                return
            }
            // Without a pending bind, the watch counts as ready as soon as the link is up, but
            // only while connect's address is still stored.
            address?.let { notifyReady(deviceName, it) }
        }

        override fun onFailure() {
            // A failed link only reports the disconnected state; nothing here tries to connect
            // again.
            notifyConnectionState(STATE_DISCONNECTED)
        }
    }

    /**
     * Today's records of a sync ([refresh]) reach the sync listeners as database beans; the
     * workouts stored on the watch follow, and the sync completes after them.
     */
    private val records = object : DataCallbackAdapter() {
        override fun onStart() = onMain { syncProgressListeners.forEach { it.onStart() } }

        override fun onMotionInfo(motionInfo: MotionInfo) {
            val (y, m, d) = ymd(motionInfo.motionDate)
            val bean = DBStepsBean().apply {
                year = y; month = m; day = d
                step = motionInfo.motionStep
                cal = motionInfo.motionCalorie.toInt()
                // motionDistance is multiplied by 1000 and truncated, so 1.2345 becomes 1234.
                distance = (motionInfo.motionDistance * 1000).toInt()
                // Builds one StepsRecord per entry of motionData, using the index as the hour.
                // calorieList and distanceList are read at the same index, so they must be at
                // least as long as motionData, and every entry must be an Int.
                stepdetailed = gson.toJson(List(motionInfo.motionData.size) { hour ->
                    StepsRecord.ofHour(y, m, d, hour).apply {
                        step_count = motionInfo.motionData[hour] as Int
                        calories = motionInfo.calorieList[hour] as Int
                        distance = motionInfo.distanceList[hour] as Int
                    }
                })
            }
            onMain { syncProgressListeners.forEach { it.onStepsData(bean, false) } }
        }

        override fun onSleepInfo(sleepInfo: SleepInfo) {
            val (y, m, d) = ymd(sleepInfo.sleepDate)
            val bean = DBSleepBean().apply {
                year = y; month = m; day = d
                total_minute = sleepInfo.sleepTotalTime
                deep_sleep_minute = sleepInfo.sleepDeepTime
                light_sleep_minute = sleepInfo.sleepLightTime
                sleep_score = sleepInfo.sleepScore
                // A null list of stages counts as empty: no end time is set and no stages are
                // kept.
                val stages = sleepInfo.sleepData.orEmpty()
                stages.lastOrNull()?.let {
                    // The end is the last stage's start (H:mm) plus its duration in minutes,
                    // wrapped past midnight. For example, 23:50 plus 20 minutes gives 1450, which
                    // becomes 0:10.
                    val (hour, minute) = it.sleepStartTime.split(":").map(String::toInt)
                    val end = hour * 60 + minute + it.sleepDuration
                    end_time_hour = end / 60 % 24
                    end_time_minute = end % 60
                }
                // the band's stages (0 awake, 1 light, 2 deep) are the app's 1, 2 and 3
                keepStages(stages.map { SleepRecord(it.sleepType + 1, it.sleepDuration) })
            }
            onMain { syncProgressListeners.forEach { it.onSleepData(bean, false) } }
        }

        // the band's heart rate now (its blood pressure the app keeps no record of): today's reading at this minute
        override fun onHeartInfo(heartInfo: HeartInfo) {
            val now = Calendar.getInstance()
            val bean = DBHeartBean().apply {
                year = now.get(Calendar.YEAR); month = now.get(Calendar.MONTH) + 1; day = now.get(Calendar.DAY_OF_MONTH)
                // Minutes since midnight on the phone's clock, so 14:05 gives 845.
                minute_offset = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                records = gson.toJson(listOf(HeartRateDbItem(0, heartInfo.heartInfoHR)))
            }
            onMain { syncProgressListeners.forEach { it.onHeartData(bean, true) } }
        }

        // Syncs started close together (ready, OTA check) ask for the workouts once, so each is stored once;
        // each of them completes after them.
        override fun onStop() = onMain {
            // Only the step from 0 to 1 sends the request. If two onStop calls arrive before the
            // history finishes, there is one request and later two onCompleted calls.
            if (syncsAwaitingHistory++ == 0) {
                service?.startSyncHistoryDeviceSport()
            }
        }
    }

    /**
     * Changed only inside onMain blocks, by onStop and by history's onFinish.
     */
    private var syncsAwaitingHistory = 0

    /**
     * The watch's stored workouts (history sport sync) reach the sync listeners as sport records.
     */
    private val history = object : SportCallback {
        override fun onStart() {}

        override fun onProgress(progress: Int, total: Int) {}

        override fun onSportInfo(info: SportModleInfo) {
            val bean = DBDortaNixBean().apply {
                type = info.sportType
                dateTime = info.sportStartTime
                duration = info.sportDuration.toLong()
                distance = info.sportDistance.toLong()
                calories = info.sportCalorie.toFloat()
                avg_hr = info.sportAvgHeart
                max_hr = info.sportMaxHeart
            }
            DortaNixHelper.prepare(bean)
            onMain { syncProgressListeners.forEach { it.onDortaNix(bean) } }
        }

        override fun onFinish() = onMain {
            // Each waiting sync gets its own onCompleted. The count then resets, so the next
            // onStop sends a new history request.
            repeat(syncsAwaitingHistory) { syncProgressListeners.forEach { it.onCompleted() } }
            syncsAwaitingHistory = 0
        }

        // An error ends the waiting syncs in the same way, so none of them is left without
        // onCompleted.
        override fun onError() = onFinish()
    }

    /**
     * A workout started or ended on the watch: its status (and with it the phone's GPS) follows.
     */
    private val gpsSport = object : FourStepCallback {
        // Every step of a workout on the watch, failure included, asks the watch for its status
        // again; SportStatusCallback handles the answer.
        override fun onStart() = refreshSportStatus()

        override fun onSuccess() = refreshSportStatus()

        override fun onFailure() = refreshSportStatus()

        override fun onComplete() = refreshSportStatus()
    }

    private fun refreshSportStatus() {
        service?.getDeviceSportStatus(SportStatusCallback(this))
    }

    private fun ymd(date: String): Triple<Int, Int, Int> {
        // Expects three numbers separated by dashes, year first. Fewer parts throw an exception,
        // and any extra parts are ignored.
        val (y, m, d) = date.split("-").map { it.toInt() }
        return Triple(y, m, d)
    }

    /**
     * Always false; nothing here tracks whether a sync is running.
     */
    override val isSyncing: Boolean get() = false

    override val isConnected: Boolean get() = service?.isBleConnected == true

    /**
     * No name is known here, so notifyReady gets null and a successful bind reports an empty name.
     */
    override val deviceName: String? get() = null

    init {
        // Binding starts at construction. service stays null until onServiceConnected, and close
        // undoes the binding.
        context.bindService(Intent(context, ZhBraceletService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    private fun withService(block: ZhBraceletService.() -> Unit) {
        val s = service
        val before = pending
        // Each call wraps the previous pending work, so queued blocks run in the order they were
        // added; service is read again when they run.
        if (s != null) s.block() else pending = { before?.invoke(); service?.block() }
    }

    fun setUploadingBigData(uploading: Boolean) {
        uploadingBigData = uploading
    }

    fun clearTimeout() {
        // Removes only the callbacks and messages posted on handler with TIMEOUT_TOKEN; other
        // posts stay.
        handler.removeCallbacksAndMessages(TIMEOUT_TOKEN)
    }

    fun resetSyncState() = clearTimeout()

    fun runOnWorker(block: () -> Unit) {
        workerHandler.post(block)
    }

    fun runUpload(block: () -> Unit) = runOnWorker(block)

    fun onAgpsFinished() {}

    fun notifySportStart() = notifyDeviceEvent(EVENT_SPORT_START)

    fun notifySportStop() = notifyDeviceEvent(EVENT_SPORT_STOP)

    fun getOtaMode(): SyncCallback = OtaCallback(this)

    override fun connect(address: String) {
        this.address = address
        notifyConnectionState(STATE_CONNECTING)
        // Queued if the service is not bound yet. The result arrives through connector.
        withService { connectDevice(address) }
    }

    override fun bind() {
        // Without a stored address the bind is dropped silently, and no bind listener hears about
        // it.
        val mac = address ?: return
        bindListeners.forEach { it.onBindStart() }
        withService {
            setBindListener(object : TriStateCallback {
                override fun onSuccess() = onMain {
                    notifyReady(deviceName, mac)
                    bindListeners.forEach { it.onBindSuccess(SDK_TYPE, "", "", mac, deviceName ?: "") }
                }

                // A failed bind reaches the bind listeners with code 1.
                override fun onFailure() = onMain { bindListeners.forEach { it.onBindFail(1, "bind failure") } }

                override fun onStart() {}
            })
            // If the link is down, connector.onSuccess starts the bind once the link comes up.
            if (isBleConnected) bindDevice(0) else bindPending = true
        }
    }

    override fun unbind(callback: (Boolean) -> Unit) {
        withService { resetFactory() }
        // UnbindDeviceTask starts right away; it does not wait for the reset, which may still be
        // queued.
        UnbindDeviceTask(callback).invoke()
    }

    override fun disconnect() {
        service?.disconnectDevice()
    }

    override fun release() {
        // Clearing the address first stops a late link success from announcing the watch as ready.
        address = null
        disconnect()
    }

    /**
     * Unbinds the service and ends the upload thread. DeviceManager calls it when it drops this
     * controller; after [release] alone the controller is still reused.
     */
    fun close() {
        // Unbinding a service that is not bound throws, so the error is caught here. quitSafely
        // still runs the messages that are already due before the thread ends.
        runCatching { context.unbindService(connection) }
        worker.quitSafely()
    }

    override fun getBatteryLevel(callback: (Int) -> Unit) {
        // Without the service the callback gets -1 at once; otherwise BatteryCallback receives the
        // reply.
        val s = service ?: return callback(-1)
        s.o00000oO(BatteryCallback(callback, this))
    }

    override fun sendNotification(packageName: String, title: String?, content: String?) {
        // A missing title or content is sent as an empty string.
        SyncMessageTask(title ?: "", content ?: "", this, packageName).invoke()
    }

    /**
     * The music listener (MusicController) passes its volume range and the volume as currentTime and
     * totalTime; the band takes the volume in 0-100.
     */
    override fun syncMusic(name: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int) {
        // Computes volume times 100 divided by the range, in integer math. With a range of 15 and
        // a volume of 6, this gives 40.
        SyncMusicTask({}, name ?: "", isPlaying, totalTime * 100 / currentTime, this).invoke()
    }

    override fun syncWeather(enabled: Boolean, city: String?, weather: Weather?, callback: () -> Unit) {
        // When the feature is off, the weather is sent as null; city is never used.
        SyncWeatherTask(callback, this, weather.takeIf { enabled }).invoke()
    }

    override fun remindCall(contactName: String?, contactNumber: String?) {
        // A missing number is sent as an empty string, while the name may stay null.
        ZHDeviceManagerRemindCall(contactName, contactNumber ?: "", this).invoke()
    }

    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        // Only shown alarms are sent; the slot id is the alarm's sort.
        val shown = alarms.filter { it.isShow }
        // An alarm is sent as enabled whenever it repeats on some day; a repeat value of 0 is sent
        // as disabled.
        s.setAlarmData(ArrayList(shown.map { alarm ->
            AlarmInfo(alarm.sort, alarm.hour, alarm.minute, alarm.repeat, alarm.repeat != 0)
        }))
        // The band's SDK holds no alarm read: the phone keeps what it last wrote to this band.
        SPUtils.getInstance("alarms").put("band_$address", gson.toJson(shown))
        ZHDeviceManagerSetAlarms(callback).invoke()
    }

    /**
     * The alarms last written to this band ([setAlarms]) in their slots; the other slots of
     * [ALARM_SLOTS] are free.
     */
    override fun getAlarms(callback: (List<AlarmEntity>?) -> Unit) {
        // If nothing has been stored yet, this reads as an empty list.
        val written: List<AlarmEntity> = gson.fromJson(SPUtils.getInstance("alarms").getString("band_$address", "[]"),
            AlarmEntityListType().type)
        // Always returns ALARM_SLOTS entries in slot order. If two stored alarms share a sort, the
        // first one wins; sorts outside 0 to ALARM_SLOTS - 1 are left out.
        callback((0 until ALARM_SLOTS).map { slot -> written.firstOrNull { it.sort == slot } ?: AlarmEntity().apply { sort = slot } })
    }

    override fun setSedentaryReminder(reminder: RemindSedentary, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        // The last value is fixed at 60; only the on flag and the start and end hours come from
        // the reminder.
        s.setSitInfo(SitInfo(reminder.on == 1, reminder.startHour(), reminder.endHour(), 60))
        ZHDeviceManagerSetSedentary(callback).invoke()
    }

    override fun syncTime() {
        service?.syncTime()
    }

    override fun setNotDisturb(setNotDisturb: NotDisturbConfig, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        s.setNotDisturb(setNotDisturb.on == 1)
        ZHDeviceManagerSetNotDisturbMode(callback).invoke()
    }

    override fun setDrinkingReminder(reminder: RemindDrinking, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        // An interval that is not a whole number falls back to 60.
        s.setDrinkInfo(DrinkInfo(reminder.on == 1, reminder.startHour, reminder.startMinute, reminder.endHour,
            reminder.endMinute, reminder.interval.toIntOrNull() ?: 60))
        ZHDeviceManagerRemindDrinking(callback).invoke()
    }

    override fun syncProfile(callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        s.setUserInfo(UserInfo(UserSession.getHeight(), UserSession.getWeight(), UserSession.getAge(), UserSession.getGenderValue()))
        ZHDeviceManagerSetProfile(callback).invoke()
    }

    override fun setZalteNix(config: ZalteNixConfig, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        s.setBrightScreen(config.on == 1)
        ZHDeviceManagerSetZalteNix(callback).invoke()
    }

    /**
     * After connecting: time and zone, profile, then the saved settings the watch has commands for.
     */
    override fun setDeviceConfig(deviceSn: Long?, config: DeviceConfig) {
        // Without the service nothing is sent, and the settings listeners hear nothing.
        val s = service ?: return
        onMain { syncSettingsListeners.forEach { it.onStart() } }
        s.syncTime()
        s.setTimeZone(null)
        // Each step reports to its own Init result object, not to the caller.
        syncProfile(ZHDeviceManagerInitProfileResult)
        config.notDisturbConfig?.let { setNotDisturb(it, ZHDeviceManagerInitNotDisturbResult) }
        config.remindSedentary?.let { setSedentaryReminder(it, ZHDeviceManagerInitSedentaryResult) }
        config.heartRateMonitorConfig?.let { setHeartRateMonitor(it, ZHDeviceManagerInitHeartRateMonitorResult) }
        config.remindDrinking?.let { setDrinkingReminder(it, ZHDeviceManagerInitDrinkingResult) }
        config.zalteNixConfig?.let { setZalteNix(it, ZHDeviceManagerInitZalteNixResult) }
        // Completion is announced as soon as the commands are issued; it does not wait for any of
        // the Init results.
        onMain { syncSettingsListeners.forEach { it.onCompleted() } }
    }

    override fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        s.setContinuousHr(config.heart_on == 1)
        ZHDeviceManagerSetHeartRateMonitoringMode(callback).invoke()
    }

    /**
     * The camera screen on the watch, whose key then shoots on the phone.
     */
    override fun setFeatureEnabled(enabled: Boolean, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        if (enabled) s.openPhoto() else s.closePhoto()
        // Success is reported as soon as the command is issued, not when the watch replies.
        callback(true)
    }

    /**
     * The dial file goes up once the watch reports it idle.
     */
    override fun syncDialFile(dialId: Int, filePath: String) {
        val s = service ?: return dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
        // The file size is truncated to an Int and sent with the dial id as text;
        // SyncDialStatusListener takes over from the status reply.
        s.getDeviceProtoWatchStatusEvent(dialId.toString(), File(filePath).length().toInt(),
            SyncDialStatusListener(this, filePath))
    }

    override fun writeDialData(dialId: Int, data: ByteArray) {
        val s = service ?: return dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
        // Follows the same path as syncDialFile, but with the bytes already in memory.
        s.getDeviceProtoWatchStatusEvent(dialId.toString(), data.size, SyncDialStatusCodeListener(this, data))
    }

    /**
     * Custom dial: the service builds the dial data from the template, colour and images.
     */
    fun setDialData(template: ByteArray, r: Int, g: Int, b: Int, background: Bitmap, text: Bitmap) {
        val s = service ?: return
        val built = object : DataCallbackAdapter() {
            override fun onRawData(data: ByteArray) = customDialListeners.forEach { it.onDialData(data) }
        }
        // The listener is removed as soon as getCustomClockDialData returns, so only raw data
        // delivered during that call reaches customDialListeners.
        s.addSimplePerformerListener(built)
        s.getCustomClockDialData(template, r, g, b, background, text)
        s.removeSimplePerformerListener(built)
    }

    override fun updateFileInfo(info: FileInfo) {
        val s = service ?: return super.updateFileInfo(info)
        // The whole file is read into memory up front and handed to the progress callback.
        val data = File(info.filePath).readBytes()
        s.getDeviceProtoOtaPrepareStatus(true, info.name ?: "", "", ZHDeviceManagerOtaProgressCallback(this, data))
    }

    override fun setLocation(location: Location, speed: Int) {
        // Altitude is truncated to whole units; speed and the time of the position are passed
        // through unchanged.
        service?.sendGpsInfo(GpsInfo(location.latitude, location.longitude, location.altitude.toInt(), speed, location.time))
    }

    override fun setLocationStatus(status: Int) {
        service?.setGpsReady(status)
    }

    override fun refresh(fullSync: Boolean) {
        // fullSync is not used. The status check and today's sync run on every call, and today's
        // sync is what drives records.
        refreshSportStatus()
        service?.startSyncTodayDeviceSport()
    }

    companion object {
        /**
         * Also reported as the SDK type when a bind succeeds.
         */
        const val SDK_TYPE = "ZHOU_HAI"
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val EVENT_SPORT_START = 0x301
        const val EVENT_SPORT_STOP = 0x300
        const val EVENT_TAKE_PHOTO = 0x308
        /** Alarm slots of a band, as many as the TG watches offer. */
        const val ALARM_SLOTS = 10
        /**
         * Compared only by identity, so clearTimeout removes exactly the posts made with this
         * token.
         */
        private val TIMEOUT_TOKEN = Any()
    }
}
