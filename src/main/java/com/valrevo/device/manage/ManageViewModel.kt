package com.valrevo.device.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.device2.DeviceState
import app.device2.StatusListener
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.user.UserModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The bound devices of the user and the current one: loads the list (server first, local copy on
 * failure), switches the current device, unbinds, and keeps the device service running.
 */
class ManageViewModel @Inject constructor(
    @get:JvmName("app") val application: Application,
    val model: ManageModel,
    private val deviceStateModel: DeviceStateModel,
    val userInfo: UserModel,
    private val localConfigModel: LocalConfigModel
) : BaseViewModel<ManageModel>(application, model) {

    private val manager = DeviceManager.getInstance(application)
    private val readyStatus = MutableLiveData<Long>()
    private var openServiceCallback: ((Boolean) -> Unit)? = null
    private var cachedCurrent: DBDeviceBean? = null
    private var unboundBtMac: String? = null

    val deviceList: MutableLiveData<List<DBDeviceBean>>
        get() = model.getDeviceListLiveData()

    val currentDeviceState: MutableLiveData<DeviceState>
        get() = deviceStateModel.deviceStateLiveData

    /**
     * Device ids to make current (from outside the list screen).
     */
    val locationEvent = SingleLiveEvent<Long>()

    /**
     * Whether a device is bound.
     */
    val bindStateResult = MutableLiveData<Boolean>()

    /**
     * The address of a watch that became ready on the bind page: it is not on the account yet (no
     * device id or product), so the ready time waits until the bind makes it the current device.
     */
    private var waitingForBind: String? = null

    private val readyListener = object : StatusListener {
        override fun onReady(name: String?, address: String) {
            if (manager.isBindPageActive()) waitingForBind = address else readyStatus.postValue(System.currentTimeMillis())
        }
        override fun onConnectionStateChanged(newState: Int) {}
        override fun onError(errorType: Int) {}
    }

    private val stateObserver = Observer<DeviceState> { state ->
        val address = waitingForBind ?: return@Observer
        if (state.deviceId > 0 && state.address.equals(address, true)) {
            waitingForBind = null
            readyStatus.postValue(System.currentTimeMillis())
        }
    }

    init {
        manager.addOnReadyListener(readyListener)
        deviceStateModel.deviceStateLiveData.observeForever(stateObserver)
    }

    override fun onCleared() {
        manager.removeOnReadyListener(readyListener)
        deviceStateModel.deviceStateLiveData.removeObserver(stateObserver)
        super.onCleared()
    }

    /**
     * The time (ms) the current watch last became ready.
     */
    fun getReadyStatus(): LiveData<Long> = readyStatus

    /** The device screen's names for the ready time and the device list. */
    val tickLiveData: LiveData<Long> get() = readyStatus

    val deviceListLiveData: MutableLiveData<List<DBDeviceBean>> get() = deviceList

    /**
     * The callback hears whether the device service could be started.
     */
    fun setUnbindCallback(callback: (Boolean) -> Unit) {
        openServiceCallback = callback
    }

    /**
     * Loads the current device, starts the device service and connects.
     */
    fun initManage() {
        launch(false, {
            val deviceId = userInfo.getCurrentDeviceId()
            if (deviceId > 0) {
                deviceStateModel.initDeviceState(userInfo.userId, deviceId)
                model.getUserDevice(userInfo.userId, deviceId)?.let { manager.setCurrentDevice(it) }
            } else {
                // Nothing bound: the state is still told, so the main screen uploads the phone's own workouts.
                deviceStateModel.notifyChanged()
            }
            openDeviceService()
            model.refreshDeviceList(userInfo.userId)
        }, ::initDeviceError)
    }

    private fun openDeviceService() {
        val callback = openServiceCallback
        if (manager.isServiceOpen) {
            callback?.invoke(true)
            return
        }
        manager.openService { state ->
            when (state) {
                2 -> {
                    callback?.invoke(true)
                    if (!manager.isConnected()) manager.connect()
                }
                0 -> callback?.let { notifyOpenDeviceServiceFailed(it) }
            }
        }
    }

    /**
     * Reloads the bound devices from the server and stores them; on failure the local copy is
     * shown.
     */
    fun loadDevices() {
        launch(true, {
            val userId = userInfo.userId
            val response = model.getUserDevicesFromServer(userId)
            val devices = response.data
            if (response.isSuccess && devices != null) {
                model.deleteNotInIds(userId, devices.map { it.id })
                for (info in devices) {
                    val local = model.getUserDevice(userId, info.id)
                    val sdkType = local?.sdkType ?: info.type?.let { type ->
                        model.getDeviceSdk(type).data?.sdkType
                    } ?: ""
                    model.saveUserDevice(userId, info, sdkType, local?.imgUrl ?: "")
                }
                statusLiveData.postValue(1)
            } else {
                statusLiveData.postValue(2)
            }
            model.refreshDeviceList(userId)
            manager.setDeviceList(model.getDeviceList())
        }, { e: Throwable ->
            handleDeviceError(e)
            statusLiveData.postValue(2)
            launch { model.refreshDeviceList(userInfo.userId) }
        })
    }

    /**
     * Remembers the current device before a new one is bound.
     */
    fun loadCachedDevices() {
        launch(false, {
            val deviceId = userInfo.getCurrentDeviceId()
            cachedCurrent = if (deviceId > 0) model.getUserDevice(userInfo.userId, deviceId) else null
        }, ::restoreCacheDeviceError)
    }

    /**
     * Makes the device remembered by [loadCachedDevices] current again (after a cancelled bind).
     */
    fun restoreCacheDevice(callback: () -> Unit) {
        launch(false, {
            cachedCurrent?.let { switchToDevice(it) }
            callback()
        }, { e: Throwable ->
            restoreCacheDeviceError(e)
            callback()
        })
    }

    fun loadBindState() {
        bindStateResult.postValue(deviceStateModel.isBound())
    }

    fun deviceSelected(deviceId: Long) {
        launch(false, { switchDeviceById(deviceId) }, ::switchDeviceError)
    }

    /**
     * Makes the clicked device current, on the server and here; the callback hears the outcome.
     */
    fun onDeviceClick(item: DBDeviceBean, callback: (Boolean) -> Unit) {
        if (item.deviceId == userInfo.getCurrentDeviceId()) {
            callback(false)
            return
        }
        launch(true, {
            val response = model.switchDevice(userInfo.userId, item.deviceId)
            if (response.isSuccess) {
                switchToDevice(item)
                callback(true)
            } else {
                callback(false)
            }
        }, { e: Throwable -> switchDeviceFailed(callback, e) })
    }

    suspend fun switchToDevice(bean: DBDeviceBean) {
        manager.disconnect()
        userInfo.setCurrentDeviceId(bean.deviceId)
        manager.setCurrentDevice(bean)
        deviceStateModel.initDeviceState(userInfo.userId, bean.deviceId)
        manager.connect()
    }

    /**
     * Unbinds the device (the current one when null); the callback gets the outcome and the
     * device's address.
     */
    fun unbind(device: DBDeviceBean? = null, callback: (Boolean, String) -> Unit) {
        launch(true, {
            val target = device ?: model.getUserDevice(userInfo.userId, userInfo.getCurrentDeviceId())
            if (target == null) {
                callback(false, "")
            } else {
                unbindDevice(target, callback)
            }
        }, { e: Throwable ->
            handleDeviceError(e)
            callback(false, device?.mac ?: "")
        })
    }

    /**
     * Removes the device: from the watch (when it is the connected one), the server and the local
     * list.
     */
    suspend fun unbindDeviceId(deviceId: Long, keepOnWatch: Boolean) {
        val userId = userInfo.userId
        if (deviceId == userInfo.getCurrentDeviceId()) {
            if (!keepOnWatch && manager.isConnected()) notifyWatchUnbound()
            manager.setCurrentDevice(null)
            userInfo.setCurrentDeviceId(0)
            deviceStateModel.reset()
        }
        if (!userInfo.isVisitor()) model.service.unboundDevice(userId, deviceId)
        model.deleteUserDevice(userId, deviceId)
        bindStateResult.postValue(deviceStateModel.isBound())
    }

    /**
     * Tells the connected watch it is unbound and waits for its answer (a few seconds at most), so
     * that the link is not dropped before the watch has heard it.
     */
    private suspend fun notifyWatchUnbound() {
        withTimeoutOrNull(UNBIND_TIMEOUT) {
            suspendCancellableCoroutine<Boolean> { cont -> manager.notifyUnbind { if (cont.isActive) cont.resume(it) } }
        }
    }

    /**
     * The classic-Bluetooth address of the device being unbound, used to drop the phone's bond.
     */
    fun saveBtMac(btMac: String) {
        unboundBtMac = btMac
    }

    fun isDeviceBound(mac: String): Boolean = model.findDeviceByMac(mac) != null

    /**
     * Drops the phone's Bluetooth bond with the unbound watch.
     */
    fun removeBond(address: String): Boolean = deviceStateModel.removeBond(unboundBtMac ?: address)

    fun disconnectDevice() = manager.disconnect()
}

private const val UNBIND_TIMEOUT = 5_000L
