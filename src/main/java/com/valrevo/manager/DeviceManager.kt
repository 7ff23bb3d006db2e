/*
 * Sends all watch work through one DeviceController, chosen by the SDK type of the saved current
 * device, and relays that controller's events to listener lists kept here. Callers go through
 * connected(), which lets a request reach the watch only when a controller exists and reports a
 * connection; otherwise the request is answered with a fallback value or dropped. The controller
 * and controllerSdkType are set and cleared together, and ensureController creates a new
 * controller only when the saved SDK type differs from the one in use. Each new controller gets
 * the relays and the stored OTA, dial and layout listeners through attach, and releaseController
 * detaches them first, so registrations survive a change of watch. Binding makes its own fresh
 * controller, and connect() builds one from the saved device when none matches.
 */
package com.valrevo.manager

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.location.Location
import android.os.IBinder
import app.callbacks.WatchFaceLayoutCallback
import app.device2.BaseDeviceController
import app.device2.BindDeviceListener
import app.device2.CompletionListener
import app.device2.CurrentDeviceManager
import app.device2.CustomDialListener
import app.device2.DeviceController
import app.device2.FileInfo
import app.device2.FileProgressListener
import app.device2.HealthSyncListener
import app.device2.ProgressCallback
import app.device2.ResultCallback
import app.device2.ScanController
import app.device2.SportStatusListener
import app.device2.StateListener
import app.device2.StatusListener
import app.device2.SyncTaskListener
import app.di.findwatch.DeviceRequest
import com.blankj.utilcode.util.SPUtils
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.valrevo.bind.selectproduct.Product
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.AlarmEntity
import com.valrevo.device.DeviceService
import com.valrevo.device.IData
import com.valrevo.device.SwitchConfig
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.magic.MagicDeviceManager
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.device.tg.TGDeviceManager
import com.valrevo.device.tg.TGDeviceScanner
import com.valrevo.device.zh.ZHDeviceManager
import com.valrevo.device.zh.ZHDeviceScanner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's single entry to the current watch. It keeps the current device (also saved by
 * [CurrentDeviceManager]) and the controller made for its SDK type: "OY" → [TGDeviceManager],
 * "ZHOU_HAI" → [ZHDeviceManager], "MAGIC" → [MagicDeviceManager]. Listeners registered here
 * outlive controller changes; every call on a missing or disconnected watch answers at once
 * with a failure.
 */
class DeviceManager private constructor(context: Context) {

    /**
     * The application context is kept when there is one, so the process-wide instance holds no
     * Activity context; the given context is only a fallback.
     */
    private val context: Context = context.applicationContext ?: context
    /**
     * Source of the saved device: its sdkType picks the controller in ensureController, and its
     * deviceState.connected flag is written by readyRelay.
     */
    private val current = CurrentDeviceManager.getInstance(this.context)
    /**
     * Always changed together with controllerSdkType; ensureController compares that type with
     * current.sdkType to decide whether this controller can be reused.
     */
    private var controller: DeviceController? = null
    private var controllerSdkType: String? = null
    private var deviceList: List<DBDeviceBean>? = null
    private var bindPageActive = false

    /**
     * Copy-on-write lists let a relay go on iterating while a listener removes itself inside its
     * own callback, without a ConcurrentModificationException.
     */
    private val readyListeners = CopyOnWriteArrayList<StatusListener>()
    private val syncSettingsListeners = CopyOnWriteArrayList<SyncTaskListener>()
    /**
     * Internal, not private, so other code in the module can reach these callbacks; healthRelay
     * forwards only start and progress to them.
     */
    internal val syncCallbacks = CopyOnWriteArrayList<DeviceService.SyncCallback>()
    private val healthDataListeners = CopyOnWriteArrayList<HealthSyncListener>()
    private val sportStatusListeners = CopyOnWriteArrayList<SportStatusListener>()
    private val alarmUpdatedListeners = CopyOnWriteArrayList<CompletionListener>()
    private val deviceEventListeners = CopyOnWriteArrayList<StateListener>()
    private val connectionCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * Unlike the relay-fed lists above, these three are registered on the controller directly, so
     * each add or remove must touch both the list and the live controller.
     */
    private val otaListeners = CopyOnWriteArrayList<FileProgressListener>()
    private val dialListeners = CopyOnWriteArrayList<ProgressCallback>()
    private val customDialListeners = CopyOnWriteArrayList<CustomDialListener>()
    /**
     * Only one is kept: a later addLayoutInfoListener replaces it, and attach hands it to each new
     * controller.
     */
    private var layoutCallback: WatchFaceLayoutCallback? = null

    /**
     * Whether the weather push to the watch is switched on.
     */
    var isWeatherSyncing: Boolean
        get() = SPUtils.getInstance().getBoolean(KEY_WEATHER, false)
        set(value) = SPUtils.getInstance().put(KEY_WEATHER, value)

    /**
     * True once [openService] has started the device service.
     */
    var isServiceOpen: Boolean = false
        /**
         * Only the ServiceConnection made in openService changes this flag.
         */
        private set

    /**
     * SDK type of the current device: "OY", "ZHOU_HAI" or "MAGIC"; null without one.
     */
    val deviceType: String?
        get() = current.sdkType

    /**
     * Name of the current watch: what it advertises, else the saved name.
     */
    val personalityName: String?
        get() = controller?.deviceName ?: current.deviceState.name

    // region current device

    /**
     * Makes the device current (saved and connected from now on), or with null forgets it and
     * drops the connection.
     */
    fun setCurrentDevice(device: DBDeviceBean?) {
        // With null, the controller is detached and released, so its events stop reaching the
        // listeners here.
        if (device == null) {
            releaseController()
            current.clear()
            return
        }
        // The device is saved first because ensureController reads current.sdkType. A device of
        // the same SDK type keeps the existing controller; a different type replaces it. No
        // connect call happens here, so connect() starts the connection.
        current.save(device)
        ensureController()
    }

    fun setDeviceList(list: List<DBDeviceBean>?) {
        deviceList = list
    }

    fun isBindPageActive(): Boolean = bindPageActive

    fun setBindPageActive(active: Boolean) {
        bindPageActive = active
    }

    /**
     * A scanner for the product's watches; [ScanController.connect] takes the name prefix.
     */
    fun createController(product: Product): ScanController =
        if (product.sdkType == TGDeviceManager.SDK_TYPE) TGDeviceScanner(context) else ZHDeviceScanner(context)

    /**
     * Connects to a scanned watch and binds it. On success [BindDeviceListener.onBindSuccess]
     * reports the product's type and picture; the caller makes the watch the current device once the
     * server has bound it to the account.
     */
    fun bindDevice(product: Product, address: String, name: String?, listener: BindDeviceListener) {
        // A product without an SDK type is bound with the TG controller.
        val sdkType = product.sdkType ?: TGDeviceManager.SDK_TYPE
        // Binding always makes a new controller, even when one of the same type exists.
        // controllerSdkType is set by hand, so after the caller saves the watch, ensureController
        // reuses this controller only if the saved type matches it.
        releaseController()
        val created = newController(sdkType)
        controller = created
        controllerSdkType = sdkType
        attach(created)
        // One-shot wrapper: it removes itself on failure, success or cancel, so a later bind on
        // the same controller does not report to the caller's listener again. onBindStart leaves
        // it registered.
        created.addOnBindDeviceListener(object : BindDeviceListener {
            override fun onBindStart() = listener.onBindStart()

            override fun onBindFail(errorCode: Int, error: String) {
                created.removeOnBindDeviceListener(this)
                listener.onBindFail(errorCode, error)
            }

            override fun onBindSuccess(sdkType: String, deviceType: String, deviceImg: String, address: String, deviceName: String) {
                created.removeOnBindDeviceListener(this)
                // The SDK's deviceType and deviceImg are replaced by the product's type and
                // picture. An empty advertised name falls back to the scanned name, then to "":
                // deviceName "" with name null gives "".
                listener.onBindSuccess(sdkType, product.type, product.imgUrl ?: "", address,
                    deviceName.ifEmpty { name ?: "" })
            }

            override fun onCancel() {
                created.removeOnBindDeviceListener(this)
                listener.onCancel()
            }
        })
        // This listener only watches the connection made for binding. On ready it removes itself
        // silently, because the outcome comes from the bind listener. On error it removes itself
        // and reports a bind failure, using the error type as the code.
        created.addOnReadyListener(object : StatusListener {
            override fun onReady(name: String?, address: String) {
                created.removeOnReadyListener(this)
            }

            override fun onConnectionStateChanged(newState: Int) {}

            override fun onError(errorType: Int) {
                created.removeOnReadyListener(this)
                listener.onBindFail(errorType, "connect failure")
            }
        })
        // bind() is issued right after connect(), without waiting for onReady.
        created.connect(address)
        created.bind()
    }

    fun connect() {
        val address = current.deviceState.address
        // Without a saved address nothing happens and no controller is created.
        if (address.isEmpty()) return
        // A matching controller is created here if none exists, so connecting works from the saved
        // device alone.
        ensureController()?.connect(address)
    }

    fun disconnect() {
        // Only the link is dropped; the controller and its attached relays stay in place.
        controller?.disconnect()
    }

    /**
     * Disconnects and stops reconnecting; the current device stays saved.
     */
    fun release() {
        // The controller object stays held and attached; only releaseController drops it.
        controller?.release()
    }

    fun isConnected(): Boolean = controller?.isConnected == true

    fun isSyncing(): Boolean = controller?.isSyncing == true

    // endregion

    // region service

    /**
     * Starts the device service; the callback gets 2 once it runs, 0 if it cannot start.
     */
    fun openService(callback: (Int) -> Unit) {
        val intent = Intent(context, DeviceService::class.java)
        // Both a false return from bindService and a SecurityException lead to callback(0).
        val ok = try {
            context.bindService(intent, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    isServiceOpen = true
                    // Android may call this again whenever it reconnects the service, so the
                    // callback can hear 2 more than once.
                    callback(2)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    // Clears the flag only; the callback is not told.
                    isServiceOpen = false
                }
            }, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
        if (!ok) callback(0)
    }

    // endregion

    // region data

    fun refreshData(showTips: Boolean) {
        // When disconnected nothing happens and no tip is shown.
        if (isConnected()) controller?.refresh(showTips)
    }

    fun getFirmwareVersion(callback: (String) -> Unit) {
        // `?: return callback(x)` answers at once with the fallback and returns, so a disconnected
        // watch never reaches the controller. The other methods here use the same pattern.
        val c = connected() ?: return callback("")
        // A null version from the controller also becomes "".
        c.getFirmwareVersion { callback(it ?: "") }
    }

    fun getEnergy(callback: (Int) -> Unit) {
        // -1 stands for an unknown battery level when nothing is connected.
        val c = connected() ?: return callback(-1)
        c.getBatteryLevel(callback)
    }

    /**
     * Uses controller rather than connected(), so a feature can be checked while the watch is
     * disconnected.
     */
    fun supports(feature: Int): Boolean = controller?.hasFunction(feature) == true

    fun getData(cmd: IData.Cmd, callback: (IData?) -> Unit) {
        val c = connected() ?: return callback(null)
        c.requestData(cmd, callback)
    }

    fun setData(data: IData, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.sendData(data, callback)
    }

    /**
     * Both configs are written through setData, as generic IData writes.
     */
    fun updateSwitchConfig(config: SwitchConfig, callback: (Boolean) -> Unit) = setData(config, callback)

    fun setTarget(config: TargetConfig, callback: (Boolean) -> Unit) = setData(config, callback)

    // endregion

    // region settings

    /**
     * Whether incoming calls are announced on the watch.
     */
    fun setEnabled(enabled: Boolean) {
        // Stored on the phone only; nothing is sent to the watch. remindCall reads the flag before
        // each call.
        SPUtils.getInstance().put(KEY_REMIND_CALL, enabled)
    }

    /**
     * Defaults to true, so calls are announced until the user switches this off.
     */
    fun isRemindCallEnabled(): Boolean = SPUtils.getInstance().getBoolean(KEY_REMIND_CALL, true)

    fun remindCall(name: String?, number: String?) {
        // The call is dropped without any answer when reminders are off or the watch is not
        // connected.
        if (isRemindCallEnabled()) connected()?.remindCall(name, number)
    }

    fun syncProfile(callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.syncProfile(callback)
    }

    fun refreshTime() {
        // Does nothing while disconnected.
        connected()?.syncTime()
    }

    /**
     * Pushes the saved settings (units, time, profile, goals, reminders, heart-rate and
     * raise-wrist settings) to the watch; progress goes to the sync-settings listeners.
     */
    fun syncSettings(config: DeviceConfig) {
        // The device id is passed separately from the config it comes from.
        connected()?.setDeviceConfig(config.deviceId, config)
    }

    fun setNotDisturbMode(config: NotDisturbConfig, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setNotDisturb(config, callback)
    }

    fun setActivityReminder(config: RemindSedentary, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setSedentaryReminder(config, callback)
    }

    fun setWaterReminder(config: RemindDrinking, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setDrinkingReminder(config, callback)
    }

    fun setHeartRateMonitoringMode(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setHeartRateMonitor(config, callback)
    }

    fun setZalteNix(config: ZalteNixConfig, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setZalteNix(config, callback)
    }

    fun getZalteNix(callback: ResultCallback<ZalteNixConfig>) {
        // Callers of this ResultCallback get onFailure with an IllegalStateException instead of a
        // value.
        val c = connected() ?: return callback.onFailure(IllegalStateException("not connected"))
        c.getZalteNixConfig(callback)
    }

    fun setDisplayTime(seconds: Int, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setDisplayTime(seconds, callback)
    }

    fun setCameraOnOff(on: Boolean, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        // The camera switch is sent to the controller as setFeatureEnabled.
        c.setFeatureEnabled(on, callback)
    }

    /**
     * Keeps the watch on its camera screen while the phone camera is open.
     */
    fun keepScreenOn() = setCameraOnOff(true) {}

    /**
     * Both helpers pass an empty callback, so the result is ignored.
     */
    fun stopKeepScreenOn() = setCameraOnOff(false) {}

    fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setAlarms(alarms, callback)
    }

    fun syncAlarms(callback: (List<AlarmEntity>?) -> Unit) {
        // null, not an empty list, means the alarms could not be read.
        val c = connected() ?: return callback(null)
        c.getAlarms(callback)
    }

    fun syncQuickReply(replies: List<QuickReply>, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.setQuickReplies(replies, callback)
    }

    fun sendRequest(request: DeviceRequest, callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        c.startFindDevice(callback)
    }

    fun notifyUnbind(callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        // Only the watch is told; the saved current device stays until setCurrentDevice(null).
        c.unbind(callback)
    }

    fun sendMusicInfo(name: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int) {
        connected()?.syncMusic(name, isPlaying, currentTime, totalTime)
    }

    fun pushNotification(packageName: String, title: String?, content: String?) {
        connected()?.sendNotification(packageName, title, content)
    }

    /**
     * Switches the weather push and, when on, sends the city and the forecast.
     */
    fun updateWeather(enabled: Boolean, city: String?, weather: Weather?, block: () -> Unit) {
        // When disconnected, block still runs at once, so the caller's follow-up is not left
        // waiting.
        val c = connected() ?: return block()
        c.syncWeather(enabled, city, weather, block)
    }

    fun updateLocation(location: Location, distance: Int) {
        connected()?.setLocation(location, distance)
    }

    fun updateLocationStatus(status: Int) {
        connected()?.setLocationStatus(status)
    }

    /**
     * The result is null when nothing is connected or the controller is not a
     * BaseDeviceController.
     */
    fun syncAgpsFile(path: String) = (connected() as? BaseDeviceController)?.syncAgpsFile(path)

    // endregion

    // region dials and firmware

    fun syncDial(config: DialConfig) {
        connected()?.setDialConfig(config)
    }

    /**
     * Checked on the controller, so it works while the watch is disconnected; false without a
     * controller.
     */
    fun checkDialConfig(config: DialConfig): Boolean = controller?.checkDialConfig(config) == true

    fun syncDialFile(dialId: Int, filePath: String) {
        // These calls have no callback of their own, so a disconnected watch is reported to every
        // registered dial listener. The elvis branch runs only when connected() is null, because
        // the call on a present controller yields a non-null Unit.
        connected()?.syncDialFile(dialId, filePath)
            ?: dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
    }

    fun syncCustomDial(filePath: String, bitmap: Bitmap) {
        connected()?.syncCustomDial(filePath, bitmap)
            ?: dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
    }

    fun writeDialData(dialId: Int, data: ByteArray) {
        // Dropped silently when nothing is connected.
        connected()?.writeDialData(dialId, data)
    }

    fun applyDial(dialId: Int, callback: (Int) -> Unit) {
        // -1 is the fallback result when nothing is connected; deleteDial uses the same value.
        val c = connected() ?: return callback(-1)
        c.applyDial(dialId, callback)
    }

    fun deleteDial(dialId: Int, callback: (Int) -> Unit) {
        val c = connected() ?: return callback(-1)
        c.deleteDial(dialId, callback)
    }

    /**
     * Custom dial of ZH watches: the template with colour, background and text images.
     */
    fun setDialData(template: ByteArray, r: Int, g: Int, b: Int, background: Bitmap, text: Bitmap) {
        (connected() as? ZHDeviceManager)?.setDialData(template, r, g, b, background, text)
    }

    fun sendBackgroundInfo(info: CRPWatchFaceBackgroundInfo) {
        connected()?.setBackgroundInfo(info)
    }

    fun sendLayoutInfo(info: CRPWatchFaceLayoutInfo) {
        connected()?.setLayoutInfo(info)
    }

    fun addLayoutInfoListener(callback: WatchFaceLayoutCallback) {
        // Stored even without a controller, so attach can pass it to the next one.
        layoutCallback = callback
        controller?.setWatchFaceCallback(callback)
    }

    fun queryDiffUpdate(callback: (Boolean) -> Unit) {
        val c = connected() ?: return callback(false)
        // Asks the controller about the feature numbered FEATURE_DIFF_UPDATE.
        c.queryFeature(FEATURE_DIFF_UPDATE, callback)
    }

    /**
     * Starts the firmware update with the downloaded file.
     */
    fun updateFileInfo(info: FileInfo) {
        // As with dial files, a disconnected watch is reported to every OTA listener instead.
        connected()?.updateFileInfo(info)
            ?: otaListeners.forEach { it.onError(IllegalStateException("not connected")) }
    }

    // endregion

    // region listeners

    fun addOnReadyListener(listener: StatusListener) = addTo(readyListeners, listener)

    fun removeOnReadyListener(listener: StatusListener) {
        // Removing from the list is enough here, because the relays read the list at each event.
        readyListeners.remove(listener)
    }

    fun addOnSyncSettingsListener(listener: SyncTaskListener) = addTo(syncSettingsListeners, listener)

    fun removeOnSyncSettingsListener(listener: SyncTaskListener) {
        syncSettingsListeners.remove(listener)
    }

    fun addOnSyncProgressListener(listener: DeviceService.SyncCallback) = addTo(syncCallbacks, listener)

    fun removeOnSyncProgressListener(listener: DeviceService.SyncCallback) {
        syncCallbacks.remove(listener)
    }

    /**
     * Receives the records of each sync, as database beans.
     */
    fun addOnHealthDataListener(listener: HealthSyncListener) = addTo(healthDataListeners, listener)

    fun removeOnHealthDataListener(listener: HealthSyncListener) {
        healthDataListeners.remove(listener)
    }

    fun addOnSportStatusListener(listener: SportStatusListener) = addTo(sportStatusListeners, listener)

    fun removeOnSportStatusListener(listener: SportStatusListener) {
        sportStatusListeners.remove(listener)
    }

    fun addOnAlarmUpdatedListener(listener: CompletionListener) = addTo(alarmUpdatedListeners, listener)

    fun removeOnAlarmUpdatedListener(listener: CompletionListener) {
        alarmUpdatedListeners.remove(listener)
    }

    /**
     * Events the watch sends on its own (find phone, camera shutter, music keys...).
     */
    fun addOnDeviceEventListener(listener: StateListener) = addTo(deviceEventListeners, listener)

    fun removeOnDeviceEventListener(listener: StateListener) {
        deviceEventListeners.remove(listener)
    }

    /**
     * Hears true when the watch becomes ready and false when it drops.
     */
    fun addConnectionCallback(callback: (Boolean) -> Unit) = addTo(connectionCallbacks, callback)

    fun addOnOtaProcessListener(listener: FileProgressListener) {
        // Registered on the live controller now and kept in the list for controllers created
        // later; without a controller, only the list holds it.
        addTo(otaListeners, listener)
        controller?.addOnOtaProcessListener(listener)
    }

    fun removeOnOtaProcessListener(listener: FileProgressListener) {
        otaListeners.remove(listener)
        controller?.removeOnOtaProcessListener(listener)
    }

    fun addOnSyncDialProcessListener(listener: ProgressCallback) {
        addTo(dialListeners, listener)
        controller?.addOnSyncDialProcessListener(listener)
    }

    fun removeOnSyncDialProcessListener(listener: ProgressCallback) {
        dialListeners.remove(listener)
        controller?.removeOnSyncDialProcessListener(listener)
    }

    fun addOnCustomDialListener(listener: CustomDialListener) {
        addTo(customDialListeners, listener)
        controller?.addOnCustomDialListener(listener)
    }

    fun removeOnCustomDialListener(listener: CustomDialListener) {
        customDialListeners.remove(listener)
        controller?.removeOnCustomDialListener(listener)
    }

    private fun <T> addTo(list: MutableList<T>, item: T) {
        // Duplicates, judged by equals, are ignored, so a listener added twice still hears each
        // event once and is gone after one remove.
        if (!list.contains(item)) list.add(item)
    }

    // endregion

    // region controllers

    private fun connected(): DeviceController? = controller?.takeIf { it.isConnected }

    private fun ensureController(): DeviceController? {
        val sdkType = current.sdkType ?: return null
        // Same type keeps the existing controller. For example, with saved "ZHOU_HAI" and
        // controllerSdkType "ZHOU_HAI" the same object is returned; after switching to "OY" the
        // old one is released and a TG controller is made.
        controller?.let { if (controllerSdkType == sdkType) return it }
        // Reached with a different type or with no controller at all.
        releaseController()
        val created = newController(sdkType)
        controller = created
        controllerSdkType = sdkType
        attach(created)
        return created
    }

    /**
     * Any other type string, "MAGIC" or an unknown one, gets MagicDeviceManager.
     */
    private fun newController(sdkType: String): DeviceController = when (sdkType) {
        TGDeviceManager.SDK_TYPE -> TGDeviceManager(context)
        ZHDeviceManager.SDK_TYPE -> ZHDeviceManager(context)
        else -> MagicDeviceManager(context)
    }

    private fun releaseController() {
        // Detached before release, so events the old controller may still raise while stopping do
        // not reach the listeners here. A ZH controller is also closed.
        controller?.let { detach(it); it.release(); (it as? ZHDeviceManager)?.close() }
        controller = null
        controllerSdkType = null
    }

    /**
     * The controller's events fan out to the listeners registered here.
     */
    private fun attach(c: DeviceController) {
        // Each relay is registered once per controller and reads its list at event time, so those
        // lists need no copying. The OTA, dial and custom-dial listeners are copied onto the
        // controller here.
        c.addOnReadyListener(readyRelay)
        c.addOnSyncSettingsListener(syncSettingsRelay)
        c.addOnSyncProgressListener(healthRelay)
        c.addOnSportStatusListener(sportRelay)
        c.addOnDeviceEventListener(eventRelay)
        otaListeners.forEach { c.addOnOtaProcessListener(it) }
        dialListeners.forEach { c.addOnSyncDialProcessListener(it) }
        customDialListeners.forEach { c.addOnCustomDialListener(it) }
        layoutCallback?.let { c.setWatchFaceCallback(it) }
    }

    private fun detach(c: DeviceController) {
        // Mirrors attach, except that the layout callback is not taken back.
        c.removeOnReadyListener(readyRelay)
        c.removeOnSyncSettingsListener(syncSettingsRelay)
        c.removeOnSyncProgressListener(healthRelay)
        c.removeOnSportStatusListener(sportRelay)
        c.removeOnDeviceEventListener(eventRelay)
        otaListeners.forEach { c.removeOnOtaProcessListener(it) }
        dialListeners.forEach { c.removeOnSyncDialProcessListener(it) }
        customDialListeners.forEach { c.removeOnCustomDialListener(it) }
    }

    private val readyRelay = object : StatusListener {
        override fun onReady(name: String?, address: String) {
            // The saved flag turns true only on ready, not on state 2 alone.
            current.deviceState.connected = true
            readyListeners.forEach { it.onReady(name, address) }
            connectionCallbacks.forEach { it(true) }
        }

        override fun onConnectionStateChanged(newState: Int) {
            // Any state other than 2 counts as a lost link: with state 1 the flag goes false and
            // the connection callbacks hear false. Repeated non-2 states send false each time, and
            // true arrives only through onReady.
            if (newState != STATE_CONNECTED) {
                current.deviceState.connected = false
                connectionCallbacks.forEach { it(false) }
            }
            // Ready listeners hear every state, including 2.
            readyListeners.forEach { it.onConnectionStateChanged(newState) }
        }

        // Errors reach only the ready listeners; the connection flag is left unchanged.
        override fun onError(errorType: Int) = readyListeners.forEach { it.onError(errorType) }
    }

    private val syncSettingsRelay = object : SyncTaskListener {
        override fun onStart() = syncSettingsListeners.forEach { it.onStart() }

        override fun onProgress(count: Int) = syncSettingsListeners.forEach { it.onProgress(count) }

        override fun onCompleted() = syncSettingsListeners.forEach { it.onCompleted() }

        override fun onError(code: Int, msg: String) = syncSettingsListeners.forEach { it.onError(code, msg) }
    }

    private val healthRelay = object : HealthSyncListener {
        override fun onIdle() = healthDataListeners.forEach { it.onIdle() }

        override fun onStart() {
            // The sync callbacks get start and progress here; their end comes from the device
            // service.
            syncCallbacks.forEach { it.onStart() }
            healthDataListeners.forEach { it.onStart() }
        }

        override fun onProgress(progress: Int) {
            syncCallbacks.forEach { it.onProgress(progress) }
            healthDataListeners.forEach { it.onProgress(progress) }
        }

        // The device service announces a sync's end to the sync callbacks once its records are stored.
        override fun onCompleted() {
            healthDataListeners.forEach { it.onCompleted() }
        }

        override fun onError(errCode: Int, errMsg: String) {
            healthDataListeners.forEach { it.onError(errCode, errMsg) }
        }

        // The isLast flag is passed through unchanged, so listeners can tell the final record of a
        // kind.
        override fun onSpoData(data: DBSpoBean, isLast: Boolean) = healthDataListeners.forEach { it.onSpoData(data, isLast) }

        override fun onStepsData(data: DBStepsBean, isLast: Boolean) =
            healthDataListeners.forEach { it.onStepsData(data, isLast) }

        override fun onHeartData(data: DBHeartBean, isLast: Boolean) =
            healthDataListeners.forEach { it.onHeartData(data, isLast) }

        override fun onSleepData(data: DBSleepBean, isLast: Boolean) =
            healthDataListeners.forEach { it.onSleepData(data, isLast) }

        override fun onStressData(data: DBStressBean, isLast: Boolean) =
            healthDataListeners.forEach { it.onStressData(data, isLast) }

        override fun onDortaNix(data: DBDortaNixBean) = healthDataListeners.forEach { it.onDortaNix(data) }
    }

    private val sportRelay = object : SportStatusListener {
        override fun onStatusChanged(newStatus: com.valrevo.device.SportStatus) =
            sportStatusListeners.forEach { it.onStatusChanged(newStatus) }
    }

    private val eventRelay = object : StateListener {
        // These StateListener callbacks are not forwarded; only onStateChanged reaches the
        // listeners here.
        override fun onStart() {}
        override fun onProgress(progress: Int) {}
        override fun onStop() {}
        override fun onPause() {}
        override fun onResume() {}

        override fun onStateChanged(state: Int) {
            // An alarm change (769) first reaches the alarm listeners, then also every device
            // event listener.
            if (state == EVENT_ALARM_UPDATED) {
                alarmUpdatedListeners.forEach { it.onUpdated() }
            }
            deviceEventListeners.forEach { it.onStateChanged(state) }
        }

        override fun onStatusChanged(status: Int) {}
        override fun onError(code: Int, msg: String) {}
    }

    // endregion

    companion object {
        /**
         * BluetoothProfile.STATE_CONNECTED, the state code the controllers report.
         */
        const val STATE_CONNECTED = 2

        /**
         * Device event: the alarms were changed on the watch.
         */
        const val EVENT_ALARM_UPDATED = 769

        /**
         * Feature asked of the controller by [queryDiffUpdate].
         */
        const val FEATURE_DIFF_UPDATE = 100

        /**
         * Keys in the default SPUtils store; the call reminder defaults to on and the weather push
         * to off.
         */
        private const val KEY_WEATHER = "device_weather_sync"
        private const val KEY_REMIND_CALL = "device_remind_call"

        /**
         * The lint warning is suppressed; the instance holds only the context chosen in its
         * context field.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: DeviceManager? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceManager =
            instance ?: synchronized(this) {
                instance ?: DeviceManager(context).also { instance = it }
            }
    }
}
