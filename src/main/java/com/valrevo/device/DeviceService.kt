package com.valrevo.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import app.device2.HealthSyncListener
import app.device2.StatusListener
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.manage.ManageModel
import com.valrevo.download.DownloadModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger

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

    private val readyListener = object : StatusListener {
        override fun onReady(name: String?, address: String) {
            val stateModel = deviceStateModel ?: return
            stateModel.deviceState.deviceType = STATE_CONNECTED
            stateModel.deviceState.isNeedsSync = true
            stateModel.notifyChanged()
            manager.getEnergy { energy -> if (energy >= 0) stateModel.updateState(energy) }
            manager.getFirmwareVersion { version ->
                val userId = userModel?.userId ?: return@getFirmwareVersion
                if (version.isNotEmpty()) launch { updateDeviceInfoJob(userId, stateModel.deviceId, version) }
            }
            launch {
                val userId = userModel?.userId ?: 0L
                val config = localConfigModel?.getDeviceConfig(userId, stateModel.deviceId)
                    ?: DeviceConfig.getDefaultConfig(userId, stateModel.deviceId)
                performSyncSettings(config)
                manager.refreshData(false)
            }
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

    private val healthListener = object : HealthSyncListener {
        override fun onIdle() {}
        override fun onStart() {}
        override fun onProgress(progress: Int) {}
        override fun onCompleted() {}
        override fun onError(errCode: Int, errMsg: String) {}

        override fun onSpoData(data: DBSpoBean, isLast: Boolean) {
            launch { saveSpo2Data(data, true) }
        }

        override fun onStepsData(data: DBStepsBean, isLast: Boolean) {
            launch { saveStepsData(data, true) }
        }

        override fun onHeartData(data: DBHeartBean, isLast: Boolean) {
            launch { saveHeartRateData(data, true) }
        }

        override fun onSleepData(data: DBSleepBean, isLast: Boolean) {
            launch { saveSleepData(data, true) }
        }

        override fun onStressData(data: DBStressBean, isLast: Boolean) {
            launch { saveStressData(data, true) }
        }

        override fun onDortaNix(data: DBDortaNixBean) {
            launch { saveDortaNixData(data) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        manager.addOnReadyListener(readyListener)
        manager.addOnHealthDataListener(healthListener)
        registerReceiver(timeChangedReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
        if (!manager.isConnected()) manager.connect()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        manager.removeOnReadyListener(readyListener)
        manager.removeOnHealthDataListener(healthListener)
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

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, DeviceService::class.java))
        }
    }
}
