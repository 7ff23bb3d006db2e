package com.valrevo.device.zh

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import app.device2.BaseDeviceController
import app.device2.FileInfo
import callback.SimpleCallback
import callback.SyncCallback
import callback.TriStateCallback
import com.melrenia.zhbraceletsdk.service.ZhBraceletService
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.RemindSedentary
import com.melrenia.zhbraceletsdk.bean.AlarmInfo
import com.melrenia.zhbraceletsdk.bean.SitInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Controller of ZH (sdkType "ZHOU_HAI") watches, on the in-tree ZhBraceletService. It binds that
 * service and drives connect, bind, battery, messages, calls, alarms, the sedentary reminder, dial
 * and firmware transfers through it; what the service has no command for stays unsupported.
 */
class ZHDeviceManager(context: Context) : BaseDeviceController(context) {

    var service: ZhBraceletService? = null
        private set
    val handler = Handler(android.os.Looper.getMainLooper())
    val transferCallback: SyncCallback = DialSyncCallback(this)

    /**
     * A dial or AGPS transfer is running.
     */
    var isBusy = false
    private var uploadingBigData = false
    val isUploadingBigData: Boolean get() = uploadingBigData
    private var address: String? = null
    private var pending: (() -> Unit)? = null
    private val worker = HandlerThread("zh-upload").apply { start() }
    private val workerHandler = Handler(worker.looper)

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as? ZhBraceletService.LocalBinder)?.service
            service?.addConnectorListener(connector)
            pending?.invoke()
            pending = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    private val connector = object : SimpleCallback {
        override fun onSuccess() {
            notifyConnectionState(STATE_CONNECTED)
            address?.let { notifyReady(deviceName, it) }
        }

        override fun onFailure() {
            notifyConnectionState(STATE_DISCONNECTED)
        }
    }

    override val isSyncing: Boolean get() = false

    override val isConnected: Boolean get() = service?.isBleConnected == true

    override val deviceName: String? get() = null

    init {
        context.bindService(Intent(context, ZhBraceletService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    private fun withService(block: ZhBraceletService.() -> Unit) {
        val s = service
        if (s != null) s.block() else pending = { service?.block() }
    }

    fun setUploadingBigData(uploading: Boolean) {
        uploadingBigData = uploading
    }

    fun clearTimeout() {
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
        withService { connectDevice(address) }
    }

    override fun bind() {
        val mac = address ?: return
        bindListeners.forEach { it.onBindStart() }
        withService {
            setBindListener(object : TriStateCallback {
                override fun onSuccess() = onMain {
                    bindListeners.forEach { it.onBindSuccess(SDK_TYPE, "", "", mac, deviceName ?: "") }
                }

                override fun onFailure() = onMain { bindListeners.forEach { it.onBindFail(1, "bind failure") } }

                override fun onStart() {}
            })
            bindDevice(0)
        }
    }

    override fun unbind(callback: (Boolean) -> Unit) {
        withService { resetFactory() }
        UnbindDeviceTask(callback).invoke()
    }

    override fun disconnect() {
        service?.disconnectDevice()
    }

    override fun release() {
        address = null
        disconnect()
    }

    override fun getBatteryLevel(callback: (Int) -> Unit) {
        val s = service ?: return callback(-1)
        s.o00000oO(BatteryCallback(callback, this))
    }

    override fun sendNotification(packageName: String, title: String?, content: String?) {
        SyncMessageTask(title ?: "", content ?: "", this, packageName).invoke()
    }

    override fun remindCall(contactName: String?, contactNumber: String?) {
        ZHDeviceManagerRemindCall(contactName, contactNumber ?: "", this).invoke()
    }

    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        // Only shown alarms are sent; the slot id is the alarm's sort.
        s.setAlarmData(ArrayList(alarms.filter { it.isShow }.map { alarm ->
            AlarmInfo(alarm.sort, alarm.hour, alarm.minute, alarm.repeat, alarm.repeat != 0)
        }))
        ZHDeviceManagerSetAlarms(callback).invoke()
    }

    override fun setSedentaryReminder(reminder: RemindSedentary, callback: (Boolean) -> Unit) {
        val s = service ?: return callback(false)
        s.setSitInfo(SitInfo(reminder.on == 1, reminder.startHour(), reminder.endHour(), 60))
        ZHDeviceManagerSetSedentary(callback).invoke()
    }

    override fun syncTime() {
        service?.syncTime()
    }

    /**
     * The dial file goes up once the watch reports it idle.
     */
    override fun syncDialFile(dialId: Int, filePath: String) {
        val s = service ?: return dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
        s.getDeviceProtoWatchStatusEvent(dialId.toString(), File(filePath).length().toInt(),
            SyncDialStatusListener(this, filePath))
    }

    override fun writeDialData(dialId: Int, data: ByteArray) {
        val s = service ?: return dialListeners.forEach { it.onError(IllegalStateException("not connected")) }
        s.getDeviceProtoWatchStatusEvent(dialId.toString(), data.size, SyncDialStatusCodeListener(this, data))
    }

    /**
     * Custom dial: the service builds the dial data from the template, colour and images.
     */
    fun setDialData(template: ByteArray, r: Int, g: Int, b: Int, background: Bitmap, text: Bitmap) {
        service?.getCustomClockDialData(template, r, g, b, background, text)
    }

    override fun updateFileInfo(info: FileInfo) {
        val s = service ?: return super.updateFileInfo(info)
        val data = File(info.filePath).readBytes()
        s.getDeviceProtoOtaPrepareStatus(true, info.name ?: "", "", ZHDeviceManagerOtaProgressCallback(this, data))
    }

    override fun refresh(fullSync: Boolean) {
        service?.getDeviceSportStatus(SportStatusCallback(this))
    }

    companion object {
        const val SDK_TYPE = "ZHOU_HAI"
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val EVENT_SPORT_START = 0x301
        const val EVENT_SPORT_STOP = 0x300
        private val TIMEOUT_TOKEN = Any()
    }
}
