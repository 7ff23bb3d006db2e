package com.valrevo.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Message
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import app.device2.DeviceState
import app.device2.HealthSyncListener
import app.device2.RingtonePlayer
import app.device2.StateListener
import app.device2.StatusListener
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.magic.MagicDeviceManager
import com.valrevo.device.manage.ManageModel
import com.valrevo.device.tg.TGDeviceManager
import com.valrevo.device.zh.ZHDeviceManager
import com.valrevo.download.DownloadModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the watch connection for the whole app. When the watch is ready it refreshes the device
 * state (connected, battery), records the firmware version, pushes the saved settings and starts
 * a data sync; the synced records are stored through the save pieces (Save*Data). A clock change
 * re-sends the time.
 */
class DeviceService : Hilt_DeviceService(), CoroutineScope by MainScope() {

    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    @JvmField
    var downloadModel: DownloadModel? = null

    @JvmField
    var userModel: UserModel? = null

    @JvmField
    var remoteConfigModel: RemoteConfigModel? = null

    @JvmField
    var deviceDataModel: DeviceDataModel? = null

    @JvmField
    var manageModel: ManageModel? = null

    @JvmField
    var localConfigModel: LocalConfigModel? = null

    /**
     * Progress of a data sync.
     */
    interface SyncCallback {
        fun onStart()
        fun onProgress(progress: Int)
        fun onCompleted()
        fun onError(code: Int, message: String)
    }

    private val binder = Binder()
    private val manager: DeviceManager by lazy { DeviceManager.getInstance(this) }

    private val timeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            timeChangedCallback().invoke(true)
        }
    }

    /**
     * The address of a watch that became ready on the bind page: it is not on the account yet, so
     * its version, settings and data wait until the bind makes it the current device.
     */
    private var waitingForBind: String? = null

    private val stateObserver = Observer<DeviceState> { state ->
        val address = waitingForBind ?: return@Observer
        if (state.deviceId > 0 && state.address.equals(address, true) && manager.isConnected()) {
            waitingForBind = null
            onWatchReady()
        }
    }

    private val readyListener = object : StatusListener {
        override fun onReady(name: String?, address: String) {
            val stateModel = deviceStateModel ?: return
            stateModel.deviceState.deviceType = STATE_CONNECTED
            stateModel.deviceState.isNeedsSync = true
            stateModel.notifyChanged()
            manager.getEnergy { energy -> if (energy >= 0) stateModel.updateState(energy) }
            if (manager.isBindPageActive()) waitingForBind = address else onWatchReady()
        }

        override fun onConnectionStateChanged(newState: Int) {
            val stateModel = deviceStateModel ?: return
            stateModel.deviceState.deviceType = newState
            if (newState != STATE_CONNECTED) stateModel.deviceState.isNeedsSync = false
            stateModel.notifyChanged()
        }

        override fun onError(errorType: Int) {
            Logger.info("device error $errorType")
        }
    }

    /**
     * The current watch is ready: its firmware version is recorded, the server's device config (with
     * the watch's capabilities) taken, the saved settings pushed and its data synced.
     */
    private fun onWatchReady() {
        val stateModel = deviceStateModel ?: return
        manager.getFirmwareVersion { version ->
            val userId = userModel?.userId ?: return@getFirmwareVersion
            if (version.isNotEmpty()) launch { updateDeviceInfoJob(userId, stateModel.deviceId, version) }
        }
        val serverConfig = launch {
            try {
                remoteConfigModel?.getDeviceConfig(userModel?.userId ?: 0L, stateModel.deviceId)?.data?.let { localConfigModel?.updateConfig(it) }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        launch {
            serverConfig.join()
            val userId = userModel?.userId ?: 0L
            val config = localConfigModel?.getDeviceConfig(userId, stateModel.deviceId)
                ?: DeviceConfig.getDefaultConfig(userId, stateModel.deviceId)
            performSyncSettings(config)
            manager.refreshData(false)
        }
        if (manager.supports(FEATURE_GPS)) launch { updateAgps(stateModel.deviceType ?: return@launch) }
    }

    /**
     * Downloads the day's AGPS file for the watch type and hands it to the watch.
     */
    private suspend fun updateAgps(deviceType: String) {
        try {
            val link = deviceDataModel?.getAgpsFileDownloadUrl(deviceType)?.data ?: return
            val file = File(cacheDir, "agps.agps")
            if (downloadModel?.download(link, file, AgpsDownloadProgress) == true) manager.syncAgpsFile(file.path)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * The last save of a synced record or announcement of a sync's end: each waits for the one
     * before it, so a sync is announced to the sync callbacks after the records it brought are stored.
     */
    private var lastStore: Job? = null

    private fun store(block: suspend () -> Unit) {
        val before = lastStore
        lastStore = launch { before?.join(); block() }
    }

    private val healthListener = object : HealthSyncListener {
        override fun onIdle() {}
        override fun onStart() {}
        override fun onProgress(progress: Int) {}
        override fun onCompleted() = store { manager.syncCallbacks.forEach { it.onCompleted() } }
        override fun onError(errCode: Int, errMsg: String) = store { manager.syncCallbacks.forEach { it.onError(errCode, errMsg) } }

        override fun onSpoData(data: DBSpoBean, isLast: Boolean) {
            store { saveSpo2Data(data, true) }
        }

        override fun onStepsData(data: DBStepsBean, isLast: Boolean) {
            store { saveStepsData(data, true) }
        }

        override fun onHeartData(data: DBHeartBean, isLast: Boolean) {
            store { saveHeartRateData(data, true) }
        }

        override fun onSleepData(data: DBSleepBean, isLast: Boolean) {
            store { saveSleepData(data, true) }
        }

        override fun onStressData(data: DBStressBean, isLast: Boolean) {
            store { saveStressData(data, true) }
        }

        override fun onDortaNix(data: DBDortaNixBean) {
            store { saveDortaNixData(data) }
        }
    }

    /**
     * The watch asks the phone to ring (find phone) and to stop, or to take a picture.
     */
    private val watchEventListener = object : StateListener {
        override fun onStart() {}
        override fun onProgress(progress: Int) {}
        override fun onStop() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onStatusChanged(status: Int) {}
        override fun onError(code: Int, msg: String) {}

        override fun onStateChanged(state: Int) {
            when (state) {
                TGDeviceManager.EVENT_FIND_PHONE_START -> RingtonePlayer.instance?.play(this@DeviceService)
                TGDeviceManager.EVENT_FIND_PHONE_STOP -> RingtonePlayer.instance?.stop()
                // The watch's camera key: the camera screen shoots (MessageBus what 8).
                ZHDeviceManager.EVENT_TAKE_PHOTO, MagicDeviceManager.EVENT_TAKE_PHOTO ->
                    EventBus.getDefault().post(Message.obtain().apply { what = 8 })
            }
        }
    }

    /**
     * An incoming call (ringing, with the caller's number) is announced on the watch with the
     * contact's name when the number is in the contacts.
     */
    private val callReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_RINGING) return
            // Without the call-log permission the system sends the ringing state without a number.
            val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: return
            manager.remindCall(contactName(number), number)
        }
    }

    private fun contactName(number: String): String? = try {
        contentResolver.query(
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    } catch (e: SecurityException) {
        null
    }

    override fun onCreate() {
        super.onCreate()
        manager.addOnReadyListener(readyListener)
        manager.addOnHealthDataListener(healthListener)
        manager.addOnDeviceEventListener(watchEventListener)
        registerReceiver(callReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        deviceStateModel?.deviceStateLiveData?.observeForever(stateObserver)
        registerReceiver(timeChangedReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
        // a watch bound before the service started (from the sign-up's bind entry) is ready already
        if (manager.isConnected()) readyListener.onReady(null, deviceStateModel?.deviceState?.address.orEmpty()) else manager.connect()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        manager.removeOnReadyListener(readyListener)
        manager.removeOnHealthDataListener(healthListener)
        manager.removeOnDeviceEventListener(watchEventListener)
        unregisterReceiver(callReceiver)
        deviceStateModel?.deviceStateLiveData?.removeObserver(stateObserver)
        unregisterReceiver(timeChangedReceiver)
        cancel()
        super.onDestroy()
    }

    /**
     * Pushes the saved device settings to the watch.
     */
    fun performSyncSettings(config: DeviceConfig) {
        performSyncSettingsRemindCall(config)
        manager.syncSettings(config)
        manager.syncProfile(onSyncSettingsResult)
        manager.setCameraOnOff(config.remotePicture == 1, onSyncSettingsCompleted)
    }

    /**
     * Whether the watch announces incoming calls.
     */
    fun applyRemindCall(enabled: Boolean) = manager.setEnabled(enabled)

    fun refreshTime() = manager.refreshTime()

    companion object {
        private const val STATE_CONNECTED = 2
        private const val FEATURE_GPS = 8

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, DeviceService::class.java))
        }
    }
}
