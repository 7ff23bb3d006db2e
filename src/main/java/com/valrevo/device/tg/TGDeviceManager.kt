/*
 * Drives one TG watch through a single TGClient. The SDK callbacks registered in init go to the
 * base controller's notify methods and listener lists, with results mostly posted through onMain.
 * connectState moves through the CONNECT_STATE values. connect sets CONNECTING. onReady then
 * starts a pending bind, authenticates with the code stored for the address, or marks the watch
 * UNBOUND. onDeviceBound sets READY. A health sync ends with the workout sync, so sync listeners
 * get one completion. Setting and data commands turn app beans into SDK commands and answer
 * through small callback adapters.
 */
package com.valrevo.device.tg

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.media.AudioManager
import app.device.sync.BeanMapper
import app.device.sync.DeviceSyncController
import app.device.sync.DeviceSyncHelper
import app.device.sync.PackageTypeRegistry
import app.device.sync.WatchCommands
import app.device.sync.WeatherSyncer
import app.device2.BaseDeviceController
import app.device2.FileInfo
import app.device2.ProgressCallback
import app.device2.ResultCallback
import app.di.findwatch.DeviceRequest
import app.user.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.talbeto.sdk.DataHandler
import com.talbeto.sdk.TGBleClient
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.TGConnectionListener
import com.talbeto.sdk.TGDialManager
import com.talbeto.sdk.TGEventListener
import com.talbeto.sdk.TGHealthDataManager
import com.talbeto.sdk.TGOTACallback
import com.talbeto.sdk.TGPhotoDialBuilder
import com.talbeto.sdk.TGWorkoutDataCallback
import com.talbeto.sdk.bean.TGDevice
import com.talbeto.sdk.bean.TGDortaNix
import com.talbeto.sdk.bean.TGFunctions
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGIotDevice
import com.talbeto.sdk.bean.TGProfile
import com.talbeto.sdk.bean.TGQuickReply
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGSportStatusEvent
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGWorkoutRecord
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.IData
import com.valrevo.device.SportStatus
import com.valrevo.device.SwitchConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.expresscard.bean.ExpressCardConfig
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.device.zenvevo.bean.ContactsConfig
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StressDbItem
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Controller of TG (sdkType "OY") watches, on the talbeto SDK. A first bind runs
 * [DeviceSyncController] (bind, authenticate, read the watch, push units, time, profile and
 * goals); later connections authenticate with the code saved at bind time. Health records from a
 * sync are turned into the app's database beans before they reach the listeners.
 */
class TGDeviceManager(context: Context) : BaseDeviceController(context) {

    /**
     * Every command, manager and listener in this controller goes through this one client.
     */
    private val client: TGClient = TGBleClient.newClient(context)
    private val dialManager: TGDialManager = client.dialManager
    /**
     * One forwarder is registered with the dial manager in init, and that same forwarder is handed
     * out by getSyncDialListener.
     */
    private val syncDialListener = DialSyncForwarder(this)
    private val gson = Gson()
    /**
     * MAC of the watch being connected. It is null before the first connect and after release, and
     * while null, startBind returns at once and a dropped link is not reconnected.
     */
    private var address: String? = null
    /**
     * One of the CONNECT_STATE values. It is read by isConnected, by connect to skip a repeat, and
     * by the link-down handling to decide between reconnecting and going idle.
     */
    private var connectState = CONNECT_STATE_IDLE
    /**
     * True while DeviceSyncController runs. It makes onReady skip stored-code authentication, and
     * it is cleared on the bind's result, its error, or a link drop.
     */
    private var binding = false
    /**
     * Set when bind() comes before the SDK has read the watch. The next onReady then starts the
     * bind instead of authenticating.
     */
    private var bindPending = false

    override val isSyncing: Boolean
        get() = client.healthDataManager.isSyncing

    /**
     * Both the SDK link and READY are needed. A linked watch that is unbound, or still
     * authenticating, counts as not connected.
     */
    override val isConnected: Boolean
        get() = client.isConnected && connectState == CONNECT_STATE_READY

    override val deviceName: String?
        get() = client.device?.name

    /**
     * Each SDK listener is registered once, when the controller is built. The inner classes read
     * and change this controller's state.
     */
    init {
        client.addConnectionListener(ConnectionListener())
        client.addEventListener(EventListener())
        client.healthDataManager.addOnHealthDataListener(HealthDataListener())
        client.workoutSync.addCallback(WorkoutDataListener())
        dialManager.addOnSyncDialListener(syncDialListener)
    }

    // region used by the adapters of this package

    fun getClient(): TGClient = client

    fun getDialListeners(): List<ProgressCallback> = dialListeners

    fun getSyncDialListener(): TGDialManager.OnSyncDialListener = syncDialListener

    /**
     * [CONNECT_STATE_AUTH_FAILED] is reported to the ready listeners as error 2.
     */
    fun setConnectState(state: Int) {
        connectState = state
        // AUTH_FAILED is also kept when the link later drops, so the failure is not replaced by
        // IDLE.
        if (state == CONNECT_STATE_AUTH_FAILED) {
            notifyReadyError(2)
        }
    }

    /**
     * The watch accepted the app: it is ready for commands.
     */
    fun onDeviceBound(name: String?, address: String) {
        // READY is set before anyone is notified, so isConnected is already true when the
        // connection and ready listeners react.
        connectState = CONNECT_STATE_READY
        notifyConnectionState(TGDevice.STATE_CONNECTED)
        // Capability flags are read from the watch's function table before notifyReady, so ready
        // listeners see the current values.
        capability.spo2Config = client.hasFunction(TGFunctions.FUNC_SPO2_CONFIG)
        capability.stressConfig = client.hasFunction(TGFunctions.FUNC_STRESS_CONFIG)
        capability.sleepTimeExcludeAwake = client.hasFunction(TGFunctions.FUNC_SLEEP_DURATION_EXCLUDE_AWAKE)
        notifyReady(name, address)
    }

    fun applyHeartRateRange(config: TGHeartRateRangeConfig, callback: (Boolean) -> Unit) {
        client.commandBuilder.setHeartRateRange(config).execute(VoidBooleanCallbackE(callback))
    }

    /**
     * The dial package's manifest: the first .json file, an object or an array of objects (one per
     * time position).
     */
    fun parseDialManifest(files: List<File>?, timePosition: Int): JSONObject? {
        // Only the first file whose name ends in .json, in any letter case, is read. A null list
        // or no such file gives null.
        val manifest = files?.firstOrNull { it.name.endsWith(".json", true) } ?: return null
        val text = manifest.readText().trim()
        return if (text.startsWith("[")) {
            val array = JSONArray(text)
            // timePosition is clamped into the array. With three entries, 5 picks the last one and
            // -1 the first. An empty array gives null, and so does an entry that is not an object.
            if (array.length() == 0) null else array.optJSONObject(timePosition.coerceIn(0, array.length() - 1))
        } else {
            // Any text that is not an array is parsed as one object. Malformed JSON throws
            // JSONException to the caller.
            JSONObject(text)
        }
    }

    fun sendDialSync(config: DialConfig, binPath: String, timePosition: String) {
        val dial = TGPhotoDialBuilder()
            .setDialId(config.id)
            .setFilePath(binPath)
            .setBackground(config.bgBitmap)
            .setTimePosition(timePosition)
            .setColor(config.timeColor)
            .build()
        SyncDialAction(dialManager, dial).invoke()
    }

    // endregion

    // region connection

    override fun connect(address: String) {
        // a connect under way is not started anew (the device tab, shown again, asks while it runs)
        if (connectState == CONNECT_STATE_CONNECTING && address == this.address) return
        // Any other call, including one to a different address while connecting, replaces the
        // address and starts a new client.connect.
        this.address = address
        connectState = CONNECT_STATE_CONNECTING
        client.connect(address)
    }

    /**
     * Binds once the SDK has read the watch (right away when it already has).
     */
    override fun bind() {
        // client.device stays null until the SDK has read the watch. bindPending makes the next
        // onReady call startBind.
        if (client.device == null) {
            bindPending = true
            return
        }
        startBind()
    }

    private fun startBind() {
        // With no address (never connected, or released), the bind is dropped, and no bind
        // listener hears of it.
        val mac = address ?: return
        bindPending = false
        // binding keeps onReady from authenticating with an older stored code while this bind
        // runs.
        binding = true
        bindListeners.forEach { it.onBindStart() }
        DeviceSyncController(context, client).apply {
            setListener(object : DeviceSyncController.SyncListener {
                override fun onStart() {}

                override fun onResult(sn: String?, version: String?, model: String?, authInfo: String?, mac2: String?) {
                    binding = false
                    // authInfo is saved under the connect address and becomes the code that later
                    // connections authenticate with. mac2 is saved separately under the same
                    // address.
                    authInfo?.let { SPUtils.getInstance().put("random_code_$mac", it) }
                    mac2?.let { SPUtils.getInstance().put("bt_mac_$mac", it) }
                    // onDeviceBound runs on the thread of the controller's callback. The success
                    // callbacks are posted afterwards.
                    onDeviceBound(deviceName, mac)
                    onMain {
                        // deviceName is read again inside the posted block, and it becomes an
                        // empty string when the client has no device by then.
                        bindListeners.forEach { it.onBindSuccess(SDK_TYPE, "", "", mac, deviceName ?: "") }
                    }
                }

                override fun onError(errorCode: Int, message: String) {
                    // Only the bind listeners hear of the failure. connectState is left as it was.
                    binding = false
                    onMain { bindListeners.forEach { it.onBindFail(errorCode, message) } }
                }

                override fun onCancel() {}
            })
        }.resetAndBind()
    }

    override fun unbind(callback: (Boolean) -> Unit) {
        val mac = address
        // mac is captured before the command, so a release while it runs does not lose the key.
        // Only a confirmed unbind deletes the stored code, so after a failed one, later
        // connections still authenticate.
        client.commandBuilder.unbind(true).execute(VoidResultCallback2 { ok ->
            if (ok && mac != null) SPUtils.getInstance().remove("random_code_$mac")
            callback(ok)
        })
    }

    override fun disconnect() {
        // IDLE is set before the link closes, so the link-down callback finds no READY state and
        // does not reconnect.
        connectState = CONNECT_STATE_IDLE
        client.disconnect()
    }

    override fun release() {
        // Clearing the address first also stops any later startBind and any reconnect.
        address = null
        disconnect()
    }

    private inner class ConnectionListener : TGConnectionListener {
        @Deprecated("TGDevice form")
        override fun onReady(name: String?, mac: String, otaVersion: Int, forceOta: Boolean) {}

        override fun onReady(device: TGDevice) {
            // A bind asked for before the watch was read takes priority over authentication.
            if (bindPending) {
                startBind()
                return
            }
            // While a bind runs, its own flow reaches onDeviceBound.
            if (binding) return
            // This is the code stored at bind time for this address. An empty or missing code
            // means this phone never bound the watch.
            val code = SPUtils.getInstance().getString("random_code_" + device.address, "")
            if (code.isNullOrEmpty()) {
                // Not bound to this phone yet: the bind flow takes over.
                connectState = CONNECT_STATE_UNBOUND
                notifyConnectionState(TGDevice.STATE_CONNECTED)
                return
            }
            // The watch checks the stored code. The answer goes to BindDeviceCallback together
            // with the device, the code and this controller.
            client.commandBuilder.auth(code).execute(BindDeviceCallback(device, code, this@TGDeviceManager))
        }

        /**
         * The link is up before the watch is read and accepted, so it counts as connecting until
         * then; connected is reported once the watch is ready.
         */
        override fun onConnectionStateChange(newState: Int, address: String?) {
            // A drop ends any bind in progress. A pending bind is also forgotten and needs a new
            // call to bind().
            if (newState == TGDevice.STATE_DISCONNECTED) {
                binding = false
                bindPending = false
                // a ready watch's link dropped (it restarted, went out of range): it is connected again;
                // after disconnect() or release() it stays disconnected
                val mac = this@TGDeviceManager.address
                // Example: a drop while READY calls connect(mac), which sets CONNECTING again. A
                // drop while CONNECTING or UNBOUND sets IDLE. AUTH_FAILED is kept.
                if (connectState == CONNECT_STATE_READY && mac != null) connect(mac)
                else if (connectState != CONNECT_STATE_AUTH_FAILED) connectState = CONNECT_STATE_IDLE
            }
            // Listeners hear CONNECTING for the SDK's CONNECTED and every other state as given. On
            // a drop from READY, the reconnect has already started before this line.
            notifyConnectionState(if (newState == TGDevice.STATE_CONNECTED) TGDevice.STATE_CONNECTING else newState)
        }

        override fun onError(errorCode: Int) {
            // Connection errors reach the ready listeners with the SDK's own code.
            notifyReadyError(errorCode)
        }
    }

    // endregion

    // region data sync

    override fun startSync() {
        // When not connected, no sync starts and no sync listener is told.
        if (isConnected) client.healthDataManager.startSync()
    }

    override fun refresh(fullSync: Boolean) = startSync()

    private inner class HealthDataListener : TGHealthDataManager.OnHealthDataListener {
        override fun onStart() = onMain { syncProgressListeners.forEach { it.onStart() } }

        override fun onProgress(progress: Int) = onMain { syncProgressListeners.forEach { it.onProgress(progress) } }

        // the watch's workouts follow its health records, and the sync ends with them
        override fun onCompleted() {
            // startSync returning false means no workout sync runs, so completion is reported
            // here. Otherwise WorkoutDataListener reports it once the workouts arrive.
            if (!client.workoutSync.startSync()) onMain { syncProgressListeners.forEach { it.onCompleted() } }
        }

        override fun onError(code: Int, message: String) =
            onMain { syncProgressListeners.forEach { it.onError(code, message) } }

        override fun onStepData(data: TGStepData, isLast: Boolean) {
            // The conversion runs on the SDK's thread. Only the delivery to the listeners is
            // posted through onMain, and isLast is passed on unchanged.
            val bean = toStepsBean(data)
            onMain { syncProgressListeners.forEach { it.onStepsData(bean, isLast) } }
        }

        override fun onSleepData(data: TGSleepData, isLast: Boolean) {
            val bean = toSleepBean(data)
            onMain { syncProgressListeners.forEach { it.onSleepData(bean, isLast) } }
        }

        override fun onHeartRateData(data: TGHeartRateData, isLast: Boolean) {
            val bean = toHeartBean(data)
            onMain { syncProgressListeners.forEach { it.onHeartData(bean, isLast) } }
        }

        override fun onSpo2Data(data: TGSyncSpo2, isLast: Boolean) {
            val bean = toSpoBean(data)
            onMain { syncProgressListeners.forEach { it.onSpoData(bean, isLast) } }
        }

        override fun onStressData(data: TGStressData, isLast: Boolean) {
            val bean = toStressBean(data)
            onMain { syncProgressListeners.forEach { it.onStressData(bean, isLast) } }
        }
    }

    /**
     * The workouts recorded on the watch reach the sync listeners as sport records, then the sync's end.
     */
    private inner class WorkoutDataListener : TGWorkoutDataCallback {
        override fun onStart() {}

        override fun onProgress(progress: Int) {}

        override fun onCompleted(records: List<TGWorkoutRecord>) {
            // Each record's summary becomes one sport bean. All beans are delivered before the
            // single onCompleted that ends the whole sync.
            val beans = records.map { toDortaNixBean(it.summary) }
            onMain {
                beans.forEach { bean -> syncProgressListeners.forEach { it.onDortaNix(bean) } }
                syncProgressListeners.forEach { it.onCompleted() }
            }
        }

        /**
         * A failed workout sync still ends the overall sync, with no sport records. Its code and
         * message are not passed on.
         */
        override fun onError(code: Int, message: String) = onCompleted(emptyList())
    }

    /**
     * Gives a 1-based month and reads the date in the default time zone. A null date stands for
     * today.
     */
    private fun ymd(date: Date?): Triple<Int, Int, Int> {
        val c = Calendar.getInstance()
        c.time = date ?: Date()
        return Triple(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Totals come from the watch's summary; the per-slot items are summed into hourly records.
     */
    private fun toStepsBean(data: TGStepData): DBStepsBean {
        val (y, m, d) = ymd(data.date)
        // A sorted map keeps the hourly records in hour order in the stored JSON.
        val hours = sortedMapOf<Int, StepsRecord>()
        // perMinute is the length of each slot. A value of 0 or less is taken as 15.
        val per = if (data.perMinute > 0) data.perMinute else 15
        data.items?.forEachIndexed { i, item ->
            val hour = ((data.minuteOffset + i * per) / 60).coerceIn(0, 23)
            val record = hours.getOrPut(hour) { StepsRecord.ofHour(y, m, d, hour) }
            record.step_count += item.stepCount
            record.calories += item.calories
            record.distance += item.distance
            record.active_time += item.activeTime
            // Any slot with mode 1 marks its hour with a stand. The hourly value is set to 1, not
            // summed.
            if (item.mode == 1) record.stand_num = 1
        }
        return DBStepsBean().apply {
            year = y; month = m; day = d
            // The day totals come from the watch's summary fields, not from adding up the hourly
            // records.
            step = data.totalSteps
            cal = data.totalCal
            distance = data.totalDistance
            duration = data.totalActiveTime
            standNum = data.standCount
            stepdetailed = gson.toJson(hours.values.toList())
            // The creation time is stored as whole seconds since the epoch.
            time = (System.currentTimeMillis() / 1000).toInt()
        }
    }

    private fun toSleepBean(data: TGSleepData): DBSleepBean {
        val (y, m, d) = ymd(data.date)
        return DBSleepBean().apply {
            year = y; month = m; day = d
            end_time_hour = data.endHour
            end_time_minute = data.endMinute
            total_minute = data.totalMinute
            sleep_item_count = data.itemCount
            light_sleep_count = data.lightCount
            deep_sleep_count = data.deepCount
            eye_move_sleep_count = data.eyeMoveCount
            light_sleep_minute = data.lightMinute
            deep_sleep_minute = data.deepMinute
            eye_move_sleep_minute = data.eyeMoveMinute
            sleep_score = data.sleepScore
            // The stages keep the watch's order. Null items give an empty stage list.
            keepStages(data.items.orEmpty().map { SleepRecord(it.status, it.duration) })
        }
    }

    private fun toHeartBean(data: TGHeartRateData): DBHeartBean {
        val (y, m, d) = ymd(data.date)
        return DBHeartBean().apply {
            year = y; month = m; day = d
            minute_offset = data.minuteOffset
            silent_heart_rate = data.silentHr
            warm_up_threshold = data.warmUpThreshold
            warm_up_minutes = data.warmUpMinutes
            burn_fat_threshold = data.burnFatThreshold
            burn_fat_minutes = data.burnFatMinutes
            aerobic_threshold = data.aerobicThreshold
            aerobic_minutes = data.aerobicMinutes
            anaerobic_threshold = data.anaerobicThreshold
            anaerobic_minutes = data.anaerobicMinutes
            limit_threshold = data.limitThreshold
            limit_minutes = data.limitMinutes
            // Each heart item becomes an offset and rate pair. Null items store an empty JSON
            // array.
            records = gson.toJson(data.items?.map { HeartRateDbItem(it.offset, it.heartRate) } ?: emptyList<HeartRateDbItem>())
        }
    }

    private fun toDortaNixBean(data: TGDortaNix): DBDortaNixBean {
        // Unlike the daily beans, a workout keeps its start time down to the second, read in the
        // phone's default time zone.
        val start = Calendar.getInstance().apply { time = data.date }
        return DBDortaNixBean().apply {
            year = start[Calendar.YEAR]; month = start[Calendar.MONTH] + 1; day = start[Calendar.DAY_OF_MONTH]
            hour = start[Calendar.HOUR_OF_DAY]; minute = start[Calendar.MINUTE]; second = start[Calendar.SECOND]
            type = data.type
            duration = data.duration.toLong()
            distance = data.distance.toLong()
            calories = data.calories.toFloat()
            avg_pace_secs = data.avgPaceSecs
            avg_hr = data.avgHr
            max_hr = data.maxHr
            warm_up = data.warmUp
            fat_burn_minutes = data.fatBurning
            aerobic_exercise = data.aerobicExercise
            anaerobic_exercise = data.anaerobicExercise
            extreme_exercise = data.extremeExercise
            heartRate = gson.toJson(data.hearts.orEmpty())
        }
    }

    private fun toSpoBean(data: TGSyncSpo2): DBSpoBean {
        val (y, m, d) = ymd(data.date)
        // utcSeconds is widened as an unsigned 32-bit value, so an Int read as -1 becomes
        // 4294967295. Null items store an empty array.
        val items = data.items?.map { SpoDbItem(it.utcSeconds.toLong() and 0xFFFFFFFFL, it.value) } ?: emptyList()
        return DBSpoBean(0, 0, 0, y, m, d).apply { records = gson.toJson(items) }
    }

    private fun toStressBean(data: TGStressData): DBStressBean {
        val (y, m, d) = ymd(data.date)
        // Same unsigned widening and empty-list rule as the SpO2 records.
        val items = data.items?.map { StressDbItem(it.utcSeconds.toLong() and 0xFFFFFFFFL, it.value) } ?: emptyList()
        return DBStressBean().apply { year = y; month = m; day = d; records = gson.toJson(items) }
    }

    // endregion

    // region events

    private inner class EventListener : TGEventListener {
        /**
         * Other watch events pass their SDK type straight to the event listeners.
         */
        override fun onEvent(type: Int) = notifyDeviceEvent(type)

        /**
         * State 1 starts find-phone, and any other value stops it.
         */
        override fun onFindPhone(state: Int) =
            notifyDeviceEvent(if (state == 1) EVENT_FIND_PHONE_START else EVENT_FIND_PHONE_STOP)

        override fun onSportStatusEvent(event: TGSportStatusEvent?) {
            // Example: status 2 maps to PAUSE. A null event, or any status outside 0 to 3, maps to
            // STOP.
            val status = when (event?.status) {
                0 -> SportStatus.READY
                1 -> SportStatus.START
                2 -> SportStatus.PAUSE
                3 -> SportStatus.RESUME
                else -> SportStatus.STOP
            }
            onMain { sportStatusListeners.forEach { it.onStatusChanged(status) } }
        }

        override fun onQuickReply(quickReply: TGQuickReply?) {
            // The reply chosen on the watch is only logged. No listener hears of it.
            Logger.info("quick reply chosen on the watch: " + quickReply?.content)
        }

        override fun onRequestIotDeviceIcon(names: List<String>?) {}

        override fun onControlIotDevice(devices: List<TGIotDevice>?) {}
    }

    // endregion

    // region settings

    override fun hasFunction(function: Int): Boolean {
        // An app feature number missing from FEATURES is unsupported, whatever the watch offers.
        val code = FEATURES[function] ?: return false
        return client.hasFunction(code)
    }

    override fun getFirmwareVersion(onResult: (String?) -> Unit) {
        client.commandBuilder.versionInfo.execute(VersionDetailCallback(onResult))
    }

    override fun getBatteryLevel(callback: (Int) -> Unit) {
        // Battery level and device status both come from the deviceInfo command, read by different
        // callback adapters.
        client.commandBuilder.deviceInfo.execute(DeviceEnergyCallback(callback))
    }

    override fun getDeviceStatus(callback: (Boolean) -> Unit) {
        client.commandBuilder.deviceInfo.execute(DeviceStatusCallback(callback))
    }

    override fun setDeviceConfig(deviceSn: Long?, config: DeviceConfig) {
        // Each call builds a new helper. Its start, progress, completion and errors go to the
        // settings-sync listeners through onMain.
        DeviceSyncHelper(context, client).apply {
            setListener(object : DeviceSyncHelper.SyncListener {
                override fun onStart() = onMain { syncSettingsListeners.forEach { it.onStart() } }

                override fun onVersionInfo(version: com.talbeto.sdk.bean.TGVersionInfo?) {}

                override fun onProgress(progress: Int) = onMain { syncSettingsListeners.forEach { it.onProgress(progress) } }

                override fun onCompleted() = onMain { syncSettingsListeners.forEach { it.onCompleted() } }

                override fun onError(code: Int, message: String) =
                    onMain { syncSettingsListeners.forEach { it.onError(code, message) } }
            })
        }.startSync(deviceSn, config)
    }

    override fun syncTime() {
        client.commandBuilder.syncTime().execute(BooleanCallbackWithErrorLog {})
    }

    override fun syncProfile(callback: (Boolean) -> Unit) {
        val profile = TGProfile().apply {
            // The profile is read from the session at the moment of the call.
            height = UserSession.getHeight()
            weight = UserSession.getWeight()
            gender = UserSession.getGenderValue()
            birthday = UserSession.getBirthdayDate()
        }
        client.commandBuilder.setProfile(profile).execute(VoidBooleanCallbackG(callback))
    }

    override fun setSedentaryReminder(reminder: RemindSedentary, callback: (Boolean) -> Unit) {
        client.commandBuilder.setSedentary(BeanMapper.toSedentaryConfig(reminder)).execute(VoidBooleanCallbackA(callback))
    }

    override fun setDrinkingReminder(reminder: RemindDrinking, callback: (Boolean) -> Unit) {
        client.commandBuilder.setRemindDrinking(BeanMapper.toRemindDrinking(reminder)).execute(VoidBooleanCallbackB(callback))
    }

    override fun setNotDisturb(setNotDisturb: NotDisturbConfig, callback: (Boolean) -> Unit) {
        client.commandBuilder.setNotDisturbMode(BeanMapper.toNotDisturbConfig(setNotDisturb))
            .execute(VoidBooleanCallbackC(callback))
    }

    override fun setZalteNix(config: ZalteNixConfig, callback: (Boolean) -> Unit) {
        client.commandBuilder.setZalteNix(BeanMapper.toZalteNixConfig(config)).execute(VoidBooleanCallbackD(callback))
    }

    override fun getZalteNixConfig(callback: ResultCallback<ZalteNixConfig>) {
        client.commandBuilder.zalteNix.execute(ZalteNixConfigCallback(callback))
    }

    override fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) {
        // The result goes to HeartRateRangeCallback, together with the config and this controller,
        // rather than straight to callback.
        client.commandBuilder.setHeartRateMonitoringMode(BeanMapper.toHeartRateMonitoringMode(config))
            .execute(HeartRateRangeCallback(config, this, callback))
    }

    /**
     * The camera screen on the watch (remote shutter).
     */
    override fun setFeatureEnabled(enabled: Boolean, callback: (Boolean) -> Unit) {
        client.commandBuilder.setCameraOnOff(enabled).execute(VoidBooleanCallbackF(callback))
    }

    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        client.commandBuilder.setAlarms(BeanMapper.toAlarms(alarms)).execute(IntegerZeroCallback(callback))
    }

    override fun getAlarms(callback: (List<AlarmEntity>?) -> Unit) {
        client.commandBuilder.syncAlarms().execute(AlarmListCallback(callback))
    }

    override fun setQuickReplies(quickReply: List<QuickReply>, callback: (Boolean) -> Unit) {
        // Only the first five replies are sent, numbered from 1. Seven replies give indexes 1 to
        // 5, and the last two are dropped.
        val replies = quickReply.take(5).mapIndexed { i, reply ->
            TGQuickReply().apply {
                msgIndex = i + 1
                content = reply.msgContent
            }
        }
        client.commandBuilder.syncQuickReply(replies).execute(VoidResultCallback(callback))
    }

    override fun startFindDevice(callback: (Boolean) -> Unit) =
        WatchCommands.findDevice(client, DeviceRequest(), callback)

    override fun stopFindDevice() {
        client.commandBuilder.stopFindPhone().execute(BooleanCallbackWithErrorLog {})
    }

    override fun remindCall(contactName: String?, contactNumber: String?) {
        // A null name or number is sent as an empty string.
        client.commandBuilder.remindCall(contactName ?: "", contactNumber ?: "").execute(CallReminderSyncCallback())
    }

    override fun syncCallStatus(type: Int) {
        client.commandBuilder.syncCallStatus(type).execute(TalkStatusSyncLogCallback())
    }

    override fun sendNotification(packageName: String, title: String?, content: String?) {
        // The registry turns the package name into the message type the watch receives. The second
        // text argument is sent empty.
        val type = PackageTypeRegistry.getPackageType(context, packageName)
        client.commandBuilder.syncMessage(title ?: "", "", content ?: "", type).execute(MessageSyncLogCallback())
    }

    /**
     * The watch's music screen shows the track and the phone's media volume.
     */
    override fun syncMusic(name: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int) {
        // Without an AudioManager, both volumes are sent as 0. Otherwise the music stream's
        // current index and maximum are sent, for example 7 of 15.
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val max = audio?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        val cur = audio?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        client.commandBuilder.syncMusic(name ?: "", isPlaying, max, cur).execute(IntegerResultCallback {})
    }

    override fun syncWeather(enabled: Boolean, city: String?, weather: Weather?, callback: () -> Unit) {
        // A new syncer is made for each call. It decides when callback runs.
        WeatherSyncer(client).startSync(enabled, city, weather, callback)
    }

    override fun setLocation(location: Location, speed: Int) {
        client.gpsManager.syncAppGpsData(location, speed).execute(BooleanCallbackWithErrorLog {})
    }

    override fun setLocationStatus(status: Int) {
        client.gpsManager.syncAppGpsStatus(status, 0).execute(BooleanCallbackWithErrorLog {})
    }

    override fun syncAgpsFile(path: String) = client.gpsManager.syncAgpsFile(path)

    override fun restartDevice() {
        client.commandBuilder.reboot().execute(BooleanCallbackWithErrorLog {})
    }

    override fun requestData(data: IData.Cmd, callback: (IData?) -> Unit) {
        // Target has no read command here, so it answers null at once.
        when (data) {
            IData.Cmd.Contacts -> WatchCommands.getContacts(client, callback)
            IData.Cmd.EventReminder -> WatchCommands.getEventReminders(client, callback)
            IData.Cmd.Spo2 -> WatchCommands.getSpo2Config(client, callback)
            IData.Cmd.Stress -> WatchCommands.getStressConfig(client, callback)
            IData.Cmd.MotionMode -> WatchCommands.getWorkoutSupportList(client, callback)
            IData.Cmd.QuickCard -> WatchCommands.getQuickCards(client, callback)
            IData.Cmd.AppCenter -> WatchCommands.getAppMenus(client, callback)
            IData.Cmd.AppCenterStyle -> WatchCommands.getAppMenuStyle(client, callback)
            IData.Cmd.BtMac -> WatchCommands.getBtMac(client, callback)
            IData.Cmd.Target -> callback(null)
        }
    }

    override fun sendData(data: IData, callback: (Boolean) -> Unit) {
        // Any other IData type answers false without contacting the watch.
        when (data) {
            is ContactsConfig -> WatchCommands.setContacts(client, data, callback)
            is EventReminderConfig -> WatchCommands.setEventReminders(client, data, callback)
            is SwitchConfig -> WatchCommands.setSwitchConfig(client, data, callback)
            is MotionModeConfig -> WatchCommands.setWorkoutMode(client, data, callback)
            is ExpressCardConfig -> WatchCommands.setQuickCards(client, data, callback)
            is ActivityCenterConfig -> WatchCommands.setAppMenus(client, data, callback)
            is ActivityCenterStyleConfig -> WatchCommands.setAppMenuStyle(client, data, callback)
            is TargetConfig -> WatchCommands.setTarget(client, data, callback)
            else -> callback(false)
        }
    }

    // endregion

    // region dials and firmware

    /**
     * A zip package (photo dial with a manifest) is unpacked first; any other file is sent as a
     * cloud dial.
     */
    override fun setDialConfig(config: DialConfig) {
        // With no file path, nothing is sent and no listener is told.
        val path = config.filePath ?: return
        if (path.endsWith(".zip", true)) {
            // Unzipping reads files, so it runs on the IO pool. The task is given this controller,
            // which offers parseDialManifest and sendDialSync.
            ThreadUtils.executeByIo(DialFileUnzipTask(config, this))
        } else {
            syncDialFile(config.id, path)
        }
    }

    override fun syncDialFile(dialId: Int, filePath: String) = SyncCloudDialAction(dialManager, dialId, filePath).invoke()

    override fun syncCustomDial(filePath: String, bgBitmap: Bitmap) =
        SyncPhotoDialAction(dialManager, filePath, bgBitmap).invoke()

    /**
     * A path that names an existing regular file, or a background bitmap, is enough. A path to a
     * folder with no bitmap fails.
     */
    override fun checkDialConfig(config: DialConfig): Boolean =
        config.filePath?.let { File(it).isFile } == true || config.bgBitmap != null

    override fun applyDial(dialId: Int, callback: (Int) -> Unit) {
        dialManager.applyDial(dialId).execute(IntegerResultCallback(callback))
    }

    override fun deleteDial(dialId: Int, callback: (Int) -> Unit) {
        dialManager.deleteDial(dialId).execute(IntegerResultCallback(callback))
    }

    override fun updateFileInfo(info: FileInfo) {
        // Each update sets a new callback on the OTA manager before start. Progress, file
        // progress, errors and completion go to the OTA listeners through onMain.
        val ota = client.otaManager
        ota.setCallback(object : TGOTACallback {
            override fun onProgress(current: Int) = onMain { otaListeners.forEach { it.onProgress(current) } }

            override fun onFileProgress(fileNumber: Int, progress: Int) =
                onMain { otaListeners.forEach { it.onFileProgress(fileNumber, progress) } }

            override fun onError(throwable: Throwable) = onMain { otaListeners.forEach { it.onError(throwable) } }

            override fun onCompleted() = onMain { otaListeners.forEach { it.onCompleted() } }
        })
        ota.start(info.filePath, info.synced)
    }

    // endregion

    companion object {
        const val SDK_TYPE = "OY"

        /**
         * These are the values connectState takes. AUTH_FAILED is the one that setConnectState
         * reports as ready error 2.
         */
        const val CONNECT_STATE_IDLE = 0
        const val CONNECT_STATE_CONNECTING = 1
        const val CONNECT_STATE_AUTH_FAILED = 2
        const val CONNECT_STATE_READY = 3
        const val CONNECT_STATE_UNBOUND = 4

        /**
         * Find-phone start and stop are sent through notifyDeviceEvent on the same path as the
         * SDK's own event types.
         */
        const val EVENT_FIND_PHONE_START = 0x201
        const val EVENT_FIND_PHONE_STOP = 0x200

        /**
         * App feature numbers (as the screens ask for them) to TG function codes.
         */
        private val FEATURES = mapOf(
            1 to TGFunctions.FUNC_QUICK_REPLY,
            2 to TGFunctions.FUNC_PHYSIOLOGICAL_CYCLE,
            3 to TGFunctions.FUNC_STRESS,
            4 to TGFunctions.FUNC_SPORT_MODE,
            5 to TGFunctions.FUNC_STRESS_CONFIG,
            6 to TGFunctions.FUNC_SPO2_CONFIG,
            7 to TGFunctions.FUNC_EVENT_REMINDER,
            8 to TGFunctions.FUNC_GPS,
            9 to TGFunctions.FUNC_QUICK_CARD,
            10 to TGFunctions.FUNC_APP_MENU,
            11 to TGFunctions.FUNC_STAND_COUNT,
            12 to TGFunctions.FUNC_TALK,
            13 to TGFunctions.FUNC_FIND_DEVICE
        )
    }
}
