/*
 * Connects the main screen to the watch and to the server. onCreate registers listeners with
 * DeviceManager and EventBus, and onDestroy removes them. Those listeners turn ready,
 * settings-sync and data-sync callbacks into SingleLiveEvents or numbered messages, and sport
 * status changes bind, start, pause and unbind a location service whose fixes go back to
 * DeviceManager. Network work runs through launch: it saves today's home data per device into
 * local tables, uploads stored health and sport rows and marks them with updateTag = 1 after a
 * successful response, and moves a visitor's local watches to the cloud account. An expired token
 * either refreshes the visitor token or clears the session and opens login.
 */
package com.valrevo.main

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.valrevo.bind.bind.BindModel
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.DeviceService
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.SportStatus
import com.valrevo.device.manage.ManageModel
import com.valrevo.device.zh.ZHLocationService
import com.valrevo.login.LoginActivity
import com.valrevo.main.bean.AppNewVersion
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.user.UserModel
import com.valrevo.user.currentDeviceId
import com.valrevo.user.isExerciseDataAllowed
import com.valrevo.user.isHealthDataAllowed
import com.valrevo.user.isVisitor
import com.valrevo.device.bean.DeviceConfig
import app.device2.DeviceState
import app.device2.StatusListener
import app.device2.SportStatusListener
import app.device2.SyncTaskListener
import dortanix.DortaNixHelper
import app.ui.ext.PermissionUtils
import app.user.session.UserSession
import router.RouterHelper as Router
import javax.inject.Inject
import com.valrevo.main.buildSleepBodyList as buildSleepBodyListWithStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger
import app.ui.ext.hasPermissions
import org.greenrobot.eventbus.EventBus

/**
 * The injected MainModel is handed to BaseViewModel and is also used directly here for the
 * home-data requests, local rows and uploads. The other models supply device state, user settings
 * and consent, device lists and binding.
 */
class MainViewModel @Inject constructor(
    val app: Application,
    private val model: MainModel,
    private val manageModel: ManageModel,
    private val deviceStateModel: DeviceStateModel,
    private val userModel: UserModel,
    private val bindModel: BindModel,
) : BaseViewModel<MainModel>(app, model) {

    /**
     * Error type of a failed ready callback, posted only while the bind page is not active.
     */
    val readyErrorEvent = SingleLiveEvent<Int>()
    /**
     * Posted true when a watch becomes ready while the bind page is active; readyOkEvent returns
     * this same object.
     */
    val readyEvent = SingleLiveEvent<Boolean>()
    /**
     * Cached once, so the listeners added in onCreate and removed in onDestroy go through the same
     * reference.
     */
    private val deviceManager = DeviceManager.getInstance(app)

    /**
     * Returns DeviceStateModel's own LiveData field, so observers see whatever that model posts.
     */
    fun getDeviceStateLiveData(): MutableLiveData<DeviceState> {
        return deviceStateModel.deviceStateLiveData
    }

    /**
     * 将游客的本地设备绑定到云端，返回云端设备ID
     */
    private suspend fun bindGuestDevice(userId: Long, device: DBDeviceBean): Long {
        val deviceId = device.deviceId
        val mac = device.mac
        val name = device.name
        // A null deviceType, or a bind response without data or id, throws NullPointerException
        // here. That ends the whole syncGuestData block, so later devices are not processed.
        val deviceType = device.deviceType!!
        val apiResponse = bindModel.bindDevice(userId, mac, name, deviceType)
        val bind = apiResponse.data
        val cloudDeviceId = bind?.id!!
        // Rewrites this user's local rows from the local device ID to the cloud ID from the bind
        // response. The uploads that follow then query by the cloud ID.
        model.updateDeviceId2(deviceId, userId, cloudDeviceId)
        // The visitor's current watch stays current under its cloud ID, where its rows now are.
        if (userModel.currentDeviceId == deviceId) {
            userModel.setCurrentDeviceId(cloudDeviceId)
            deviceStateModel.initDeviceState(userId, cloudDeviceId)
        }
        return cloudDeviceId
    }

    /**
     * 定位服务相关
     */
    var locationService: ZHLocationService? = null
    /**
     * Set right after bindService, without waiting for onServiceConnected, and cleared only where
     * unbindService is called (STOP and onDestroy).
     */
    private var locationServiceBound = false
    val locationServiceConnection = object : android.content.ServiceConnection {
        override fun onServiceConnected(name: android.content.ComponentName?, service: IBinder?) {
            // The cast expects ZHLocationService's own binder and throws for any other IBinder.
            val binder = service as ZHLocationService.LocationBinder
            locationService = binder.service
            locationService?.addLocationCallback(locationCallback)
            locationService?.apply {
                startLocationUpdates()
            }
        }

        // Android calls this when the service's process is lost, not after unbindService.
        // locationServiceBound stays true, so STOP or onDestroy still unbinds.
        override fun onServiceDisconnected(name: android.content.ComponentName?) {
            locationService?.apply {
                removeLocationCallback(locationCallback)
                stopLocationUpdates()
                stopLocationService()
            }
            locationService = null
        }
    }

    val locationCallback = object : ZHLocationService.LocationCallback {
        // Null fixes are dropped. Each non-null fix is passed to DeviceManager together with its
        // distance value.
        override fun onLocationUpdate(location: Location?, distance: Int) {
            location?.let {
                deviceManager.updateLocation(location, distance)
            }
        }

        // The status code is forwarded unchanged.
        override fun onLocationStatus(locationStatus: Int) {
            deviceManager.updateLocationStatus(locationStatus)
        }
    }

    val sportStatusListener = object : SportStatusListener {
        override fun onStatusChanged(newStatus: SportStatus) {
            when (newStatus) {
                // READY and START both go through the permission check, which either binds the
                // service or sends message 6.
                SportStatus.READY,
                SportStatus.START -> {
                    checkLocationPermissions()
                }

                // PAUSE keeps the binding and the service reference, so RESUME can restart updates
                // on the same instance without binding again.
                SportStatus.PAUSE -> {
                    locationService?.stopLocationUpdates()
                    locationService?.removeLocationCallback(locationCallback)
                }

                SportStatus.RESUME -> {
                    if (locationService == null) {
                        //定位服务不存在时重新检查权限并绑定
                        checkLocationPermissions()
                    } else {
                        locationService?.addLocationCallback(locationCallback)
                        locationService?.startLocationUpdates()
                    }
                }

                // readyListener also calls this when the connection leaves STATE_CONNECTED.
                // locationService is not set to null here.
                SportStatus.STOP -> {
                    locationService?.stopLocationUpdates()
                    locationService?.stopLocationService()
                    locationService?.removeLocationCallback(locationCallback)
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound. The bound flag guards that call.
                    if (locationServiceBound) {
                        app.unbindService(locationServiceConnection)
                        locationServiceBound = false
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 检查定位权限
     * 支持Q-以上的后台定位权限
     */
    private fun checkLocationPermissions() {
        val basePermissions = PermissionUtils.LOCATION_PERMISSIONS
        // From API 29 background location is a separate permission, so it joins the set. On API
        // 28, for example, only PermissionUtils.LOCATION_PERMISSIONS is checked.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 29
            basePermissions + Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            basePermissions
        }
        if (!app.hasPermissions(permissions)) {
            // With any permission missing, only message 6 is sent and nothing is bound. A later
            // READY or START, or a RESUME with no service, checks again.
            sendEvent(6)
            return
        }
        bindLocationService()
    }

    /**
     * 启动和绑定定位服务
     */
    private fun bindLocationService() {
        // BIND_AUTO_CREATE creates the service as part of binding. Updates start in
        // onServiceConnected, not here.
        val locationService = Intent(app, ZHLocationService::class.java)
        app.bindService(
            locationService,
            locationServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        locationServiceBound = true
    }

    /**
     * 检查APP是否有新版本
     */
    fun checkAppNewVersion(callback: (AppNewVersion?) -> Unit) {
        // The callback runs only for a successful response, and its argument may still be null. On
        // failure or an exception nothing is called.
        launch(showLoading = false) {
            val apiResponse = model.getAppNewVersion()
            if (apiResponse.isSuccess) {
                callback.invoke(apiResponse.data)
            }
        }
    }

    /**
     * 检查蓝牙是否开启
     */
    fun isBluetoothEnabled(): Boolean {
        // STATE_TURNING_ON counts as enabled, so a call while the radio is starting does not
        // request enable again.
        return BluetoothAdapter.getDefaultAdapter().state.let {
            it == BluetoothAdapter.STATE_ON || it == BluetoothAdapter.STATE_TURNING_ON
        }
    }

    /**
     * 开启蓝牙
     */
    fun enableBluetooth() {
        BluetoothAdapter.getDefaultAdapter().enable()
    }

    /**
     * 设置监听是否配对成功
     */
    private val readyListener = object : StatusListener {
        // A connection that becomes ready outside the bind page is dropped at once, unless it is
        // the current watch (reconnected). Message 25 is posted in all cases.
        override fun onReady(name: String?, address: String) {
            // While the bind page is active the bind flow receives readyEvent and the connection
            // is kept.
            if (DeviceManager.getInstance(app).isBindPageActive()) {
                readyEvent.postValue(true)
            } else if (!address.equals(deviceStateModel.address, true)) {
                disconnectDevice()
            }
            sendEvent(25)
        }

        override fun onError(errorType: Int) {
            Logger.info("onReadyListener, errorCode=$errorType")
            // During binding a ready error is only logged, and readyErrorEvent is not posted.
            if (DeviceManager.getInstance(app).isBindPageActive()) {
                Logger.info("不响应绑定页面的失败回调")
            } else {
                readyErrorEvent.postValue(errorType)
            }
        }

        override fun onConnectionStateChanged(newState: Int) {
            //非连接状态时停止运动
            if (newState != BluetoothAdapter.STATE_CONNECTED) {
                sportStatusListener.onStatusChanged(SportStatus.STOP)
            }
        }
    }

    /**
     * 设置监听是否同步设置成功
     */
    val syncSettingsDoneEvent = SingleLiveEvent<Boolean>()
    /**
     * errorCode from a failed settings sync, posted only while the bind page is not active.
     */
    val syncSettingsErrorEvent = SingleLiveEvent<Int>()

    /**
     * 同步监听
     */
    private val syncSettingsListener = object : SyncTaskListener {
        override fun onStart() {
            Logger.info("开始同步设置")
        }

        override fun onProgress(progress: Int) {
        }

        override fun onError(errorCode: Int, message: String) {
            Logger.info("onSyncSettings--->onError()---code:$errorCode--->$message")
            // Settings-sync results are ignored while the bind page is active; only the log line
            // is written.
            if (DeviceManager.getInstance(app).isBindPageActive()) {
                Logger.info("不响应绑定页面的失败回调")
            } else {
                syncSettingsErrorEvent.postValue(errorCode)
            }
        }

        override fun onCompleted() {
            Logger.info("同步设置完成")
            // Completion is also logged and dropped while the bind page is active, so
            // syncSettingsDoneEvent fires only outside binding.
            if (DeviceManager.getInstance(app).isBindPageActive()) {
                Logger.info("不响应绑定页面的失败回调")
            } else {
                syncSettingsDoneEvent.postValue(true)
            }
        }
    }

    /**
     * 手动触发刷新设备数据
     * 当前状态有效性检查
     * 蓝牙开关检查
     * 设备连接状态检查
     */
    fun requestRefresh(showTips: Boolean = false) {
        Logger.info("requestRefresh, showTips=$showTips")
        // Nothing happens unless the device state is ready. With Bluetooth off this call only asks
        // the radio to turn on; the refresh is not repeated afterwards, so the caller must request
        // it again.
        if (deviceStateModel.isReady()) {
            if (isBluetoothEnabled()) {
                if (DeviceManager.getInstance(app).isConnected()) {
                    DeviceManager.getInstance(app).refreshData(showTips)
                } else {
                    DeviceManager.getInstance(app).connect()
                }
            } else {
                enableBluetooth()
            }
        }
    }

    /**
     * 单独触发刷新设备数据
     * 当前状态有效性检查
     * 蓝牙开关检查
     * 设备连接状态检查
     */
    fun requestSyncData() {
        Logger.info("requestSyncData")
        // Connected and idle: only message 4 is sent and no sync starts here. Connected and
        // already syncing: nothing happens. Not connected: a connection is started.
        if (deviceStateModel.isReady()) {
            if (isBluetoothEnabled()) {
                if (DeviceManager.getInstance(app).isConnected()) {
                    if (!DeviceManager.getInstance(app).isSyncing()) {
                        sendEvent(4)
                    }
                } else {
                    DeviceManager.getInstance(app).connect()
                }
            } else {
                enableBluetooth()
            }
        }
    }

    /**
     * 主动断开当前设备连接
     */
    fun disconnectDevice() {
        // readyListener also calls this to drop a watch that became ready outside the bind page
        // and is not the current one.
        DeviceManager.getInstance(app).disconnect()
    }

    /**
     * 同步进度监听
     */
    private val syncProgressListener = object : DeviceService.SyncCallback {
        override fun onStart() {
            Logger.info("同步开始")
            // Messages 1, 2, 3 and 4 mark sync start, progress, completion and error for the
            // screen's handler.
            sendEvent(1)
        }

        override fun onCompleted() {
            Logger.info("同步完成")
            sendEvent(3)
            // Only completion (100) and error (-1) reach syncProgressEvent; intermediate progress
            // goes only through message 2.
            syncProgressEvent.postValue(100)
        }

        override fun onError(code: Int, message: String) {
            Logger.info("同步出错")
            sendEvent(4)
            syncProgressEvent.postValue(-1)
        }

        override fun onProgress(progress: Int) {
            Logger.info("同步进度 progress=$progress")
            // Message.obtain reuses a pooled message; arg1 carries the progress value exactly as
            // the sync reported it.
            val msg = Message.obtain()
            msg.what = 2
            msg.arg1 = progress
            sendMessage(msg)
        }
    }

    /**
     * 请求服务器获取今日的首页数据
     */
    private suspend fun requestTodayData(deviceId: Long) {
        // Nothing is saved unless the response succeeds and has data. Each category below is saved
        // only when its record list is non-empty, so a missing category leaves existing local rows
        // untouched.
        val uid = UserSession.getUserId()
        val apiResponse = model.requestHomeData(uid, deviceId)
        if (!apiResponse.isSuccess) {
            return
        }
        val response = apiResponse.data ?: return

        run {
            val stepData = response.stepMap
            // The !! reads below repeat fields that were just checked to be non-null.
            val records = stepData?.rcords
            if (!records.isNullOrEmpty()) {
                val dbSteps = response.buildDbSteps(
                    response.stepMap!!.stepTotalTime,
                    response.stepMap!!.rcords!!,
                    uid, deviceId
                )
                model.saveDbSteps(dbSteps)
            }
        }

        run {
            val sportData = response.sportMap
            val records = sportData?.rcords
            if (!records.isNullOrEmpty()) {
                // Sport records are built and saved one at a time. Every other category is saved
                // as a single batch.
                response.sportMap?.rcords?.forEach {
                    val dbDortaNix = response.buildDbDortaNix(it)
                    model.saveDbDortaNix(dbDortaNix)
                }
            }
        }
        run {
            val sleepData = response.slumberMap
            val records = sleepData?.rcords
            if (!records.isNullOrEmpty()) {
                val dbSleepBean = response.buildDbSleepBean(
                    response.slumberMap!!,
                    uid, deviceId
                )
                model.saveDbSleepBean(dbSleepBean)
            }
        }

        run {
            val heartRateData = response.heartRateMap
            val records = heartRateData?.rcords
            if (!records.isNullOrEmpty()) {
                val dbHeartRate = response.buildDbHeartRate(
                    response.heartRateMap!!.rcords!!,
                    uid, deviceId
                )
                model.saveDbHeartRate(dbHeartRate)
            }
        }

        run {
            val spoData = response.bloodOxygenMap
            val records = spoData?.rcords
            if (!records.isNullOrEmpty()) {
                // The SpO2 and stress builders receive only their records, with no uid or
                // deviceId.
                val dbSpoBean = response.buildDbSpoBean(response.bloodOxygenMap!!.rcords!!)
                model.saveDbSpoBean(dbSpoBean)
            }
        }

        run {
            val stressData = response.stressMap
            // Stress data keeps its list in records; the other categories use rcords.
            val records = stressData?.records
            if (!records.isNullOrEmpty()) {
                val dbStressBean = response.buildDbStressBean(response.stressMap!!.records!!)
                model.saveDbStressBean(dbStressBean)
            }
        }

    }

    /**
     * 请求多个设备的首页数据，游客模式下不请求
     */
    fun requestTodayData(deviceIds: List<Long>) {
        // Visitors get message 5 and no request is made.
        if (userModel.isVisitor) {
            sendEvent(5)
            return
        }
        // Devices are fetched one after another. A non-success response skips only that device. An
        // exception ends the loop for the remaining devices, and the empty errorBlock reports
        // nothing.
        launch(showLoading = false, block = {
            deviceIds.forEach {
                requestTodayData(it)
            }
        }, error = { })
    }


    /**
     * 同步云端设备信息，并将所有数据上传到云端
     */
    fun syncGuestData(
        progressCallback: (progress: Int) -> Unit,
        completed: () -> Unit,
        error: () -> Unit,
    ) {
        // Devices are handled in list order with a loading indicator shown, and an exception
        // anywhere calls error.
        launch(showLoading = true, block = {
            val uid = userModel.userId
            val guestDevices = model.getGuestDevices()
            val deviceInfoList = manageModel.requestDeviceInfoList(uid).data
            val localDeviceList = guestDevices ?: kotlin.run {
                completed.invoke()
                return@launch
            }
            for (i in localDeviceList.indices) {
                val device = localDeviceList[i]
                // Devices are matched to the cloud by mac. If the info request returned no data,
                // every local device counts as unbound and is bound and uploaded.
                val deviceInfo = deviceInfoList?.find { it.mac == device.mac }
                if (deviceInfo == null) {
                    //云端设备信息不存在，执行绑定和数据上传
                    val cloudDeviceId = bindGuestDevice(uid, device)
                    uploadGuestData(uid, cloudDeviceId) { progress ->
                        progressCallback.invoke((i * 100 + progress) / localDeviceList.size)
                    }
                } else {
                    //云端设备信息已存在，跳过，均匀回调进度
                    progressCallback.invoke((((i) * 100 + 100) / localDeviceList.size))
                }
            }
            // The home cards read the moved rows again.
            sendEvent(5)
            completed.invoke()
        }, error = { error.invoke() })
    }

    /**
     * 上传数据到服务器
     */
    fun uploadData() {
        launch(showLoading = false, block = {
            // Two syncs can complete close together (the watch's ready and the OTA check each start one);
            // one upload at a time, so the later one finds the records the earlier one sent marked.
            phoneSportUpload.withLock {
            // The user and device are read after the lock is taken. Each helper catches its own
            // exceptions, so a failed category does not stop the ones after it.
            val uid = userModel.userId
            val deviceId = userModel.currentDeviceId
            //步数
            uploadSteps(uid, deviceId)
            //运动记录
            uploadSportRecords(uid, deviceId)
            //睡眠
            uploadSleepData(uid, deviceId)
            //心率
            uploadHeartRates(uid, deviceId)
            //血氧
            uploadSpoData(uid, deviceId)
            //压力
            uploadStressData(uid, deviceId)
            }
        })
    }

    /**
     * 上传手机的运动数据到服务器
     */
    fun uploadPhoneDortaNix() {
        launch(showLoading = false, block = {
            // Every state change while nothing is bound asks again; one upload at a time, so a
            // later one finds the records the earlier one sent marked and does not send them again.
            phoneSportUpload.withLock {
                // Both consents are needed here: exercise data in this check and health data
                // inside uploadSportRecords.
                if (userModel.isExerciseDataAllowed) {
                    val uid = userModel.userId
                    val deviceId = userModel.currentDeviceId
                    uploadSportRecords(uid, deviceId)
                }
            }
        })
    }

    /**
     * Shared only by uploadData and uploadPhoneDortaNix. syncGuestData and the public
     * uploadStressData run without it. The Mutex is not reentrant, so neither locked block may
     * call the other.
     */
    private val phoneSportUpload = Mutex()

    /**
     * 上传游客数据到服务器，并回调上传进度
     */
    private suspend fun uploadGuestData(uid: Long, deviceId: Long, progressCallback: (progress: Int) -> Unit) {
        // Fixed checkpoints from 0 to 100 after each category. With a single device, syncGuestData
        // reports these values unchanged.
        progressCallback.invoke(0)
        //步数
        uploadSteps(uid, deviceId)
        progressCallback.invoke(20)
        //睡眠
        uploadSleepData(uid, deviceId)
        progressCallback.invoke(40)
        //心率
        uploadHeartRates(uid, deviceId)
        progressCallback.invoke(60)
        //血氧
        uploadSpoData(uid, deviceId)
        progressCallback.invoke(70)
        //压力
        uploadStressData(uid, deviceId)
        progressCallback.invoke(80)
        //运动数据
        uploadSportRecords(uid, deviceId)
        progressCallback.invoke(100)
    }

    /**
     * 上传服务器的运动记录数据
     */
    private suspend fun uploadSportRecords(uid: Long, deviceId: Long) {
        // Every upload is skipped without health-data consent. uploadPhoneDortaNix also
        // requires exercise-data consent before calling this.
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            // A null or empty result ends the method before anything is recorded or sent.
            val sportRecords = model.getUploadSportRecords(uid, deviceId) ?: return
            if (sportRecords.isEmpty()) {
                return
            }
            sportRecords.forEach {
                // Records go to DortaNixHelper before the upload, whether or not the upload
                // succeeds.
                DortaNixHelper.record(it)
            }
            val list = model.toDortaNixBodyList(sportRecords)
            val apiResponse = model.uploadSportRecords(list)
            if (apiResponse.isSuccess) {
                // Rows are marked and written back only after a successful response. On failure
                // they stay unmarked.
                sportRecords.forEach {
                    it.updateTag = 1
                }
                model.updateSportRecords(sportRecords)
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so uploadGuestData and uploadData go on to
            // the next category.
            Logger.logError(e)
        }
    }


    /**
     * 上传服务器的统计步数如
     */
    private suspend fun uploadSteps(uid: Long, deviceId: Long) {
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            // Step rows to upload, held in sleepData; null or empty means nothing is sent.
            val sleepData = model.getUploadSteps(uid, deviceId) ?: return
            if (sleepData.isEmpty()) {
                return
            }
            val list = model.toStepsBodyList(sleepData)
            val apiResponse = model.uploadSteps(list)
            if (apiResponse.isSuccess) {
                sleepData.forEach {
                    it.updateTag = 1
                }
                model.updateSteps(sleepData)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }


    /**
     * 上传服务器睡眠数据
     */
    private suspend fun uploadSleepData(uid: Long, deviceId: Long) {
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            val uploadSleepData = model.getUploadSleepData(uid, deviceId) ?: return
            if (uploadSleepData.isEmpty()) {
                return
            }
            // the fuller form (BuildSleepBodyList.kt, with the start) reads the device rows, so it runs off the main thread
            val list = withContext(Dispatchers.IO) { model.buildSleepBodyListWithStart(uploadSleepData) }
            // Rows the builder turns into an empty list are not sent and stay unmarked.
            if (list.isEmpty()) {
                return
            }
            val apiResponse = model.uploadSleepData(list)
            if (apiResponse.isSuccess) {
                uploadSleepData.forEach {
                    it.updateTag = 1
                }
                model.updateSleepData(uploadSleepData)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 上传服务器心率数据
     */
    private suspend fun uploadHeartRates(uid: Long, deviceId: Long) {
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            val heartRates = model.getUploadHeartRates(uid, deviceId) ?: return
            if (heartRates.isEmpty()) {
                return
            }
            val list = model.toHeartRateBodyList(heartRates)
            // An empty converted list ends the upload with the heart-rate rows left unmarked.
            if (list.isEmpty()) {
                return
            }
            val apiResponse = model.uploadHeartRates(list)
            if (apiResponse.isSuccess) {
                heartRates.forEach {
                    it.updateTag = 1
                }
                model.updateHeartRates(heartRates)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 上传服务器血氧数据
     */
    private suspend fun uploadSpoData(uid: Long, deviceId: Long) {
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            val spoData = model.getUploadSpoList(uid, deviceId) ?: return
            if (spoData.isEmpty()) {
                return
            }
            val list = model.toSpoBodyList(spoData)
            // An empty converted list ends the upload with the SpO2 rows left unmarked.
            if (list.isEmpty()) {
                return
            }
            val apiResponse = model.uploadSpoList(list)
            if (apiResponse.isSuccess) {
                spoData.forEach {
                    it.updateTag = 1
                }
                model.updateSpoList(spoData)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }


    /**
     * 上传服务器压力数据
     */
    private suspend fun uploadStressData(uid: Long, deviceId: Long) {
        if (!userModel.isHealthDataAllowed) {
            return
        }
        try {
            val stressData = model.getUploadStressList(uid, deviceId) ?: return
            if (stressData.isEmpty()) {
                return
            }
            val list = model.toSaveStressRequestList(stressData)
            // An empty converted list ends the upload with the stress rows left unmarked.
            if (list.isEmpty()) {
                return
            }
            val apiResponse = model.uploadStressList(list)
            if (apiResponse.isSuccess) {
                stressData.forEach {
                    it.updateTag = 1
                }
                model.updateStressList(stressData)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }


    /**
     * 游客模式下刷新token
     */
    fun refreshGuestToken() {
        // Runs without a loading indicator. The returned data replaces the session access token
        // without checking isSuccess.
        launch(false) {
            val refreshGuestToken = model.refreshGuestToken()
            val token = refreshGuestToken.data
            UserSession.setAccessToken(token ?: "")
        }
    }

    /**
     * 监听API请求异常
     * 自动处理TOKEN失效的情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiException(e: ApiException) {
        // Delivered on the main thread by EventBus. Nothing happens while LoginActivity is on top,
        // so expiries raised during login do not open it again.
        if (e.isTokenExpried) {
            val activity = ActivityUtils.getTopActivity()
            if (activity is LoginActivity) {
                return
            }
            if (userModel.isVisitor) {
                refreshGuestToken()
            } else {
                UserSession.clearAllSessionData()
                // NEW_TASK with CLEAR_TASK removes every existing activity, so the login page
                // starts a fresh task after the session is cleared.
                Router.getInstance().build("/login_regist/activity")
                    .withFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ).navigation()
            }
        }
    }

    /**
     * The end of a data sync: 100 when it completed, -1 when it failed.
     */
    val syncProgressEvent = SingleLiveEvent<Int>()

    /**
     * Pull to refresh with the watch connected: syncs its data (refreshData). requestSyncData
     * would only report message 4, the home screen's "sync failed", while no sync runs.
     */
    fun startDeviceSync() = requestRefresh()

    /**
     * Pull to refresh with the watch bound but not connected: connects it first.
     */
    fun startSync(showTips: Boolean) = requestRefresh(showTips)

    // The names MainActivity calls the view model by.

    /**
     * The ready event of a watch being bound (the bind page is on top).
     */
    val readyOkEvent: SingleLiveEvent<Boolean> get() = readyEvent

    /**
     * Sends a newly bound watch its first settings: the defaults for this user and device.
     */
    fun syncSettings() {
        // The result comes back through syncSettingsListener, as syncSettingsDoneEvent or
        // syncSettingsErrorEvent.
        deviceManager.syncSettings(DeviceConfig.getDefaultConfig(userModel.userId, deviceStateModel.deviceId))
    }

    /**
     * Connects the current watch again, after dropping the old connection.
     */
    fun reconnect(showTips: Boolean) {
        // showTips is only logged. An existing connection is dropped first, and connect is called
        // either way.
        Logger.info("reconnect, showTips=$showTips")
        if (deviceManager.isConnected()) {
            deviceManager.disconnect()
        }
        deviceManager.connect()
    }

    /**
     * Today's home data for each device of the list (visitors get message 5 instead).
     */
    fun requestGuestTodayData(devices: List<DBDeviceBean>?) {
        // A null list becomes empty, which launches a job with nothing to fetch, unless the user
        // is a visitor.
        requestTodayData(devices?.map { it.deviceId } ?: emptyList())
    }

    /**
     * Uploads stress data alone for the current device, outside the phoneSportUpload lock.
     */
    fun uploadStressData() {
        launch(showLoading = false, block = {
            uploadStressData(userModel.userId, userModel.getCurrentDeviceId())
        })
    }

    /**
     * Binds the visitor's watches to the account and uploads their data, reporting the progress.
     */
    fun uploadGuestData(progressCallback: (progress: Int) -> Unit, completed: () -> Unit, error: () -> Unit) =
        syncGuestData(progressCallback, completed, error)

    /**
     * 生命周期相关
     */
    override fun onCreate() {
        super.onCreate()
        // EventBus registration needs the @Subscribe method onApiException. Each listener added
        // here is removed in onDestroy, so the pair must run once each.
        EventBus.getDefault().register(this)
        deviceManager.addOnReadyListener(readyListener)
        deviceManager.addOnSyncSettingsListener(syncSettingsListener)
        deviceManager.addOnSyncProgressListener(syncProgressListener)
        deviceManager.addOnSportStatusListener(sportStatusListener)
    }

    /**
     * Listeners are removed and the location service unbound before EventBus unregistering and
     * super.onDestroy.
     */
    override fun onDestroy() {
        deviceManager.removeOnReadyListener(readyListener)
        deviceManager.removeOnSyncSettingsListener(syncSettingsListener)
        deviceManager.removeOnSyncProgressListener(syncProgressListener)
        deviceManager.removeOnSportStatusListener(sportStatusListener)
        if (locationServiceBound) {
            app.unbindService(locationServiceConnection)
            locationServiceBound = false
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

/**
 * The state of the current watch, as MainActivity reads it.
 */
val MainViewModel.deviceStateLiveData: MutableLiveData<DeviceState> get() = getDeviceStateLiveData()
