/*
 * Base for the per-SDK watch controllers. It keeps one copy-on-write list for each kind of
 * listener, filled through the add/remove pairs at the end, plus a single SpO2 listener. Its
 * notify helpers hand an event to every listener in a list through onMain(). The calls in the
 * middle region have fixed default answers: most do nothing or call back with false, null or -1,
 * while getZalteNixConfig and updateFileInfo report an UnsupportedOperationException. Subclasses
 * override what their watch family supports and reuse the lists and helpers.
 */
package app.device2

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.valrevo.device.AlarmEntity
import com.valrevo.device.IData
import com.valrevo.device.bean.Capability
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.PhysiologicalCycleConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.quickreply.bean.QuickReply
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared part of the per-SDK controllers: the listener lists and their notify helpers (always on
 * the main thread), and answers for what a watch family cannot do: setters report false, queries
 * report nothing. Each SDK controller overrides what its watches support.
 */
abstract class BaseDeviceController(val context: Context) : DeviceController {

    /**
     * Bound to the main looper, so every block posted here runs on the UI thread.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Copy-on-write lists: a listener may add or remove listeners while a notify loop runs,
     * because each forEach walks a snapshot of the list.
     */
    val readyListeners = CopyOnWriteArrayList<StatusListener>()
    val refreshListeners = CopyOnWriteArrayList<CodeListener>()
    val bindListeners = CopyOnWriteArrayList<BindDeviceListener>()
    val otaListeners = CopyOnWriteArrayList<FileProgressListener>()
    val eventListeners = CopyOnWriteArrayList<StateListener>()
    val syncProgressListeners = CopyOnWriteArrayList<HealthSyncListener>()
    val syncSettingsListeners = CopyOnWriteArrayList<SyncTaskListener>()
    val customDialListeners = CopyOnWriteArrayList<CustomDialListener>()
    val sportStatusListeners = CopyOnWriteArrayList<SportStatusListener>()
    val dialListeners = CopyOnWriteArrayList<ProgressCallback>()
    /**
     * Holds only one SpO2 listener at a time; setOnSpo2DataListener replaces the previous one.
     */
    protected var spo2Listener: IntListener? = null

    override val capability: Capability = Capability()

    /**
     * Runs the block at once when already on the main thread, and posts it otherwise. A notify
     * made from the main thread therefore reaches listeners before it returns. One made from
     * another thread arrives later, in posting order.
     */
    protected fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    protected fun notifyReady(name: String?, address: String) = onMain {
        readyListeners.forEach { it.onReady(name, address) }
    }

    /**
     * Passes the state value on unchanged; its meaning comes from the subclass that calls this.
     */
    protected fun notifyConnectionState(newState: Int) = onMain {
        readyListeners.forEach { it.onConnectionStateChanged(newState) }
    }

    protected fun notifyReadyError(code: Int) = onMain {
        readyListeners.forEach { it.onError(code) }
    }

    protected fun notifyDeviceEvent(event: Int) = onMain {
        eventListeners.forEach { it.onStateChanged(event) }
    }

    // region unsupported by default

    override fun startSync() {}

    override fun stopSync() {}

    override fun refresh(fullSync: Boolean) {}

    override fun remindCall(contactName: String?, contactNumber: String?) {}

    override fun syncCallStatus(type: Int) {}

    override fun sendNotification(packageName: String, title: String?, content: String?) {}

    override fun syncMusic(name: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int) {}

    /**
     * These defaults call the callback directly on the caller's thread before returning, not
     * through onMain. Callers get the answer synchronously.
     */
    override fun setDrinkingReminder(reminder: RemindDrinking, callback: (Boolean) -> Unit) = callback(false)

    override fun setSedentaryReminder(reminder: RemindSedentary, callback: (Boolean) -> Unit) = callback(false)

    /**
     * This callback takes no result, so it simply runs once and nothing is synced.
     */
    override fun syncWeather(enabled: Boolean, city: String?, weather: Weather?, callback: () -> Unit) = callback()

    override fun getDeviceStatus(callback: (Boolean) -> Unit) = callback(false)

    override fun queryStatus(callback: (Boolean) -> Unit) = callback(false)

    override fun setFeatureEnabled(enabled: Boolean, callback: (Boolean) -> Unit) = callback(false)

    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) = callback(false)

    /**
     * Answers null rather than an empty list, so callers must handle null.
     */
    override fun getAlarms(callback: (List<AlarmEntity>?) -> Unit) = callback(null)

    override fun setTargetSteps(steps: Int, callback: (Boolean) -> Unit) = callback(false)

    /**
     * Uses -1 as the "no value" answer, as queryValue does below.
     */
    override fun getBatteryLevel(callback: (Int) -> Unit) = callback(-1)

    override fun setDeviceConfig(deviceSn: Long?, config: DeviceConfig) {}

    override fun setDeviceInfo(startTimeHour: String, endTimeHour: String, address: String) {}

    override fun setNotDisturb(setNotDisturb: NotDisturbConfig, callback: (Boolean) -> Unit) = callback(false)

    override fun setScreenBrightness(brightness: Int) {}

    override fun setDisplayTime(seconds: Int, callback: (Boolean) -> Unit) = callback(false)

    override fun syncProfile(callback: (Boolean) -> Unit) = callback(false)

    override fun syncTime() {}

    override fun setEvent(eventType: Int, eventId: Int, msg: String, dateTime: Date, callback: (Boolean) -> Unit) =
        callback(false)

    /**
     * Answers null because no firmware version is known.
     */
    override fun getFirmwareVersion(onResult: (String?) -> Unit) = onResult(null)

    override fun setLocation(location: Location, speed: Int) {}

    override fun setLocationStatus(status: Int) {}

    /**
     * Hands the downloaded AGPS file to a watch with GPS.
     */
    open fun syncAgpsFile(path: String) {}

    /**
     * The one query whose default is not fixed: it answers with hasFunction(type) for the type
     * asked about.
     */
    override fun queryFeature(type: Int, callback: (Boolean) -> Unit) = callback(hasFunction(type))

    override fun queryValue(type: Int, callback: (Int) -> Unit) = callback(-1)

    override fun setLocale(unit: Int, type: Int, locale: Locale) {}

    override fun loadResource(filePath: String) {}

    override fun sendRawData(cmd: Int, content: ByteArray) {}

    override fun sendString(value: String, enabled: Boolean) {}

    override fun startHeartRateTest() {}

    override fun stopHeartRateTest() {}

    override fun getHeartRateStatus(callback: (Boolean) -> Unit) = callback(false)

    override fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) = callback(false)

    override fun getBloodOxygenStatus(callback: (Boolean) -> Unit) = callback(false)

    override fun setZalteNix(config: ZalteNixConfig, callback: (Boolean) -> Unit) = callback(false)

    /**
     * Reports through the callback's failure path with an UnsupportedOperationException, rather
     * than with a false result.
     */
    override fun getZalteNixConfig(callback: ResultCallback<ZalteNixConfig>) =
        callback.onFailure(UnsupportedOperationException("raise wrist"))

    override fun setPhysiologicalCycle(config: PhysiologicalCycleConfig) {}

    override fun startFindDevice(callback: (Boolean) -> Unit) = callback(false)

    override fun stopFindDevice() {}

    override fun setQuickReplies(quickReply: List<QuickReply>, callback: (Boolean) -> Unit) = callback(false)

    override fun sendData(data: IData, callback: (Boolean) -> Unit) = callback(false)

    /**
     * Answers null for any command.
     */
    override fun requestData(data: IData.Cmd, callback: (IData?) -> Unit) = callback(null)

    override fun sendMessage(length: Int, message: String) {}

    override fun resetDialList() {}

    override fun restartDevice() {}

    override fun sendCommand() {}

    /**
     * Unlike the other defaults, this one reaches every registered OTA listener, on the main
     * thread, with an UnsupportedOperationException.
     */
    override fun updateFileInfo(info: FileInfo) {
        val error = UnsupportedOperationException("firmware update")
        onMain { otaListeners.forEach { it.onError(error) } }
    }

    /**
     * Answers false for any image data.
     */
    override fun checkChecksum(imageData: ByteArray): Boolean = false

    /**
     * Ignores the dial data and both bitmaps, and no listener hears about it, unlike
     * updateFileInfo.
     */
    override fun setWatchFace(dialData: ByteArray, width: Int, height: Int, version: Int, background: Bitmap, preview: Bitmap) {}

    // endregion

    // region listeners

    override fun addOnReadyListener(listener: StatusListener) = add(readyListeners, listener)

    /**
     * A notify loop already running still reaches the removed listener, because it walks the
     * snapshot taken before the removal.
     */
    override fun removeOnReadyListener(listener: StatusListener) {
        readyListeners.remove(listener)
    }

    override fun addOnRefreshListener(listener: CodeListener) = add(refreshListeners, listener)

    override fun removeOnRefreshListener(listener: CodeListener) {
        refreshListeners.remove(listener)
    }

    override fun addOnBindDeviceListener(listener: BindDeviceListener) = add(bindListeners, listener)

    override fun removeOnBindDeviceListener(listener: BindDeviceListener) {
        bindListeners.remove(listener)
    }

    override fun addOnOtaProcessListener(listener: FileProgressListener) = add(otaListeners, listener)

    override fun removeOnOtaProcessListener(listener: FileProgressListener) {
        otaListeners.remove(listener)
    }

    override fun addOnDeviceEventListener(listener: StateListener) = add(eventListeners, listener)

    override fun removeOnDeviceEventListener(listener: StateListener) {
        eventListeners.remove(listener)
    }

    override fun addOnSyncProgressListener(listener: HealthSyncListener) = add(syncProgressListeners, listener)

    override fun removeOnSyncProgressListener(listener: HealthSyncListener) {
        syncProgressListeners.remove(listener)
    }

    /**
     * Replaces the listener rather than adding one; none of the notify helpers here reach it.
     */
    override fun setOnSpo2DataListener(listener: IntListener) {
        spo2Listener = listener
    }

    override fun addOnSyncSettingsListener(listener: SyncTaskListener) = add(syncSettingsListeners, listener)

    override fun removeOnSyncSettingsListener(listener: SyncTaskListener) {
        syncSettingsListeners.remove(listener)
    }

    override fun addOnCustomDialListener(listener: CustomDialListener) = add(customDialListeners, listener)

    override fun removeOnCustomDialListener(listener: CustomDialListener) {
        customDialListeners.remove(listener)
    }

    override fun addOnSportStatusListener(listener: SportStatusListener) = add(sportStatusListeners, listener)

    override fun removeOnSportStatusListener(listener: SportStatusListener) {
        sportStatusListeners.remove(listener)
    }

    override fun addOnSyncDialProcessListener(listener: ProgressCallback) = add(dialListeners, listener)

    override fun removeOnSyncDialProcessListener(listener: ProgressCallback) {
        dialListeners.remove(listener)
    }

    /**
     * A listener already in the list is ignored, so adding it twice still notifies it once.
     * Removing a listener that is not there leaves the list unchanged.
     */
    private fun <T> add(list: MutableList<T>, listener: T) {
        if (!list.contains(listener)) list.add(listener)
    }

    // endregion
}
