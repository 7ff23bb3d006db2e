package com.valrevo.bind.bind

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.device2.BindDeviceListener
import app.pair.IntPair
import com.renrolin.talbeto.R
import com.valrevo.bind.bean.DeviceBind
import com.valrevo.bind.search.DeviceScanner
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.manage.ManageModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.user.UserModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson

/**
 * 绑定设备：连接手表(4)、在手表上确认绑定(6)、绑定到账号(5)，全部完成后上报步骤 8。手表侧由
 * DeviceManager.bindDevice 完成（连接后手表请求确认），账号侧由服务器登记。
 * Each step is reported to the screen as (step, status): 1 running, 2 done, 3 failed, 4 cancelled
 * (the screen closes).
 */
class BindDeviceViewModel @Inject constructor(
    val app: Application,
    val model: BindModel,
    private val deviceModel: DeviceModel,
    private val stateModel: DeviceStateModel,
    private val userModel: UserModel,
    private val manageModel: ManageModel,
    private val localConfigModel: LocalConfigModel
) : BaseViewModel<BindModel>(app, model) {

    /**
     * Thrown (as the cause of the step failure) when binding cannot go on at all, e.g. Bluetooth
     * stays off; the screen then closes instead of offering a retry.
     */
    class CancelBindException : Exception()

    private class BindStepException(cause: Throwable? = null) : Exception(cause)

    private var bindName: String? = null
    private var bindAddress: String? = null
    private var product: Product? = null
    private var device: DeviceEntity? = null
    private var fromQrcode = false

    private var busy = false
    private var connected = false
    private var disconnecting = false

    // What the device manager has answered for the bind under way; null while waiting.
    @Volatile private var connectResult: Boolean? = null
    @Volatile private var bindResult: Boolean? = null
    @Volatile private var cancelled = false

    /**
     * The step that failed last; the error handler reports it back to the screen.
     */
    var bindErrorCode = 0
        private set

    private val bondedEvent = SingleLiveEvent<Int>()
    private val alreadyBoundEvent = SingleLiveEvent<Int>()

    // One pending wait each; the callbacks clear their slot once they have answered.
    private var connectCallback: ((Boolean) -> Unit)? = null
    private var bindCallback: ((Boolean) -> Unit)? = null
    private var enableCallback: ((Boolean) -> Unit)? = null

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_ON -> enableCallback?.invoke(true)
                    BluetoothAdapter.STATE_OFF -> enableCallback?.invoke(false)
                }
            }
        }
    }

    /**
     * The watch side of the bind: connected once the bind starts, then confirmed (or refused or
     * cancelled) on the watch.
     */
    private val bindListener = object : BindDeviceListener {
        override fun onBindStart() = onConnectResult(true)

        override fun onBindFail(errorCode: Int, error: String) {
            Logger.info("bind failure: code=$errorCode, $error")
            if (connectResult == null) onConnectResult(false) else onBindResult(false)
        }

        override fun onBindSuccess(sdkType: String, deviceType: String, deviceImg: String, address: String, deviceName: String) {
            if (deviceName.isNotEmpty()) updateDeviceName(deviceName)
            onConnectResult(true)
            onBindResult(true)
        }

        override fun onCancel() {
            cancelled = true
            onConnectResult(false)
            onBindResult(false)
        }
    }

    private fun onConnectResult(ok: Boolean) {
        if (connectResult == null) {
            connectResult = ok
            connectCallback?.invoke(ok)
        }
    }

    private fun onBindResult(ok: Boolean) {
        if (bindResult == null) {
            bindResult = ok
            bindCallback?.invoke(ok)
        }
    }

    private fun onConnectionChanged(connect: Boolean) {
        // Only the wait for the previous watch to drop listens here.
        if (disconnecting && !connect) connectCallback?.invoke(false)
    }

    fun steps(): ArrayList<IntPair> = arrayListOf(IntPair(4), IntPair(6), IntPair(5))

    fun bondedEvent(): LiveData<Int> = bondedEvent

    fun alreadyBoundEvent(): LiveData<Int> = alreadyBoundEvent

    fun setBindName(name: String?) {
        bindName = name
    }

    fun setBindAddress(address: String?) {
        bindAddress = address
    }

    fun setProduct(product: Product?) {
        this.product = product
    }

    fun setDevice(device: DeviceEntity?) {
        this.device = device
    }

    fun setFromQrcode(fromQrcode: Boolean) {
        this.fromQrcode = fromQrcode
    }

    fun updateDeviceName(name: String?) {
        bindName = name
        device?.name = name
    }

    fun setConnectCallback(callback: ((Boolean) -> Unit)?) {
        connectCallback = callback
    }

    fun setBindCallback(callback: ((Boolean) -> Unit)?) {
        bindCallback = callback
    }

    fun setEnableCallback(callback: ((Boolean) -> Unit)?) {
        enableCallback = callback
    }

    fun isBusy(): Boolean = busy

    /** The same as [isBusy]: a bind is running. */
    fun isBinding(): Boolean = busy

    /** Emits when the watch cannot be reached over Bluetooth (the same event as [bondedEvent]). */
    fun getBluetoothHintEvent(): LiveData<Int> = bondedEvent

    fun setDeviceName(name: String?) = setBindName(name)

    fun setDeviceAddress(address: String?) = setBindAddress(address)

    fun setFromQrCode(fromQrCode: Boolean) = setFromQrcode(fromQrCode)

    /**
     * Whether the phone still holds a Bluetooth pairing with this watch.
     */
    fun isBonded(): Boolean = try {
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.any { it.address.equals(bindAddress, true) } ?: false
    } catch (e: SecurityException) {
        Logger.logError(e)
        false
    }

    /**
     * Runs the whole binding; [callback] gets (step, status) as each step moves on, and (8, 2)
     * once the watch is bound.
     */
    fun startBind(callback: (stepNo: Int, status: Int) -> Unit) {
        if (busy) return
        busy = true
        bindErrorCode = 0
        connectResult = null
        bindResult = null
        cancelled = false
        DeviceManager.getInstance(app).setBindPageActive(true)
        stepCallback = callback
        bindJob = launch(false, {
            startBindWorker(this@BindDeviceViewModel)
            busy = false
            DeviceManager.getInstance(app).setBindPageActive(false)
            callback(8, 2)
        }, { handleStartBindError(this@BindDeviceViewModel, it, callback) })
    }

    private var stepCallback: ((Int, Int) -> Unit)? = null

    // The running bind, so that it can be cancelled.
    private var bindJob: Job? = null

    /**
     * Stops the bind under way: whatever step is waiting is dropped, the watch being bound is let
     * go and the screen hears (step, 4), as for a bind the watch cancelled.
     */
    fun cancelBind() {
        if (!busy) return
        cancelled = true
        // The device manager may still be connecting the new watch; it is let go as well.
        val connecting = connectCallback is ConnectDeviceCallback
        bindJob?.cancel()
        bindJob = null
        if (connecting && !connected) DeviceManager.getInstance(app).disconnect()
        handleBindFailure(true, stepCallback ?: { _, _ -> })
    }

    private fun report(step: Int, status: Int) {
        if (status == 1) bindErrorCode = step
        stepCallback?.invoke(step, status)
    }

    suspend fun performBind(): Boolean {
        val address = bindAddress ?: throw BindStepException()
        val product = product ?: throw BindStepException()
        // 4: connect the watch
        report(4, 1)
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: throw BindStepException(CancelBindException())
        // Bluetooth that does not come on (the user refused, or the system ignores the request) ends the bind.
        val enabled = try {
            withTimeout(ENABLE_TIMEOUT) { ensureBluetoothAvailable(adapter, this@BindDeviceViewModel) }
        } catch (e: TimeoutCancellationException) {
            setEnableCallback(null)
            false
        }
        if (!enabled) throw BindStepException(CancelBindException())
        // A watch from a QR code has not been seen yet; the scan finds it and its advertised name.
        if ((fromQrcode || bindName.isNullOrEmpty()) && !searchDevice(address)) {
            bondedEvent.value = 1
            throw BindStepException()
        }
        if (!connectDevice(address, product)) {
            if (cancelled) throw BindStepException(CancelBindException())
            bondedEvent.value = 1
            throw BindStepException()
        }
        report(4, 2)
        // 6: the user confirms the bind on the watch
        report(6, 1)
        if (!bindWithDevice()) {
            if (cancelled) throw BindStepException(CancelBindException())
            throw BindStepException()
        }
        report(6, 2)
        // 5: bind the watch to the account
        report(5, 1)
        bindWithServer(address, product)
        report(5, 2)
        return true
    }

    /**
     * Called for every failure; a cancelled bind closes the screen.
     */
    fun handleBindFailure(isCancel: Boolean, callback: (Int, Int) -> Unit) {
        busy = false
        disconnecting = false
        setConnectCallback(null)
        setBindCallback(null)
        setEnableCallback(null)
        DeviceManager.getInstance(app).setBindPageActive(false)
        // The half-bound watch is let go; the screen reconnects the previous device.
        if (connected) {
            connected = false
            DeviceManager.getInstance(app).disconnect()
        }
        if (isCancel) callback(bindErrorCode, 4)
    }

    /**
     * Opens the server's help page for the failed step.
     */
    fun openHelp(type: Int, callback: (String) -> Unit) {
        launch(true, {
            model.getBindHelpByErrorType(type).data?.let(callback)
        }, {
            Logger.logError(it)
            app.showToastRes(R.string.toast_network_error)
        })
    }

    /**
     * Loads the server's help page for the step that failed last.
     */
    fun loadHelpUrl(callback: (String) -> Unit) = openHelp(bindErrorCode, callback)

    private suspend fun searchDevice(address: String): Boolean {
        val scanner = DeviceScanner.instance
        return try {
            withTimeout(SEARCH_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    val listener = ScanListener(address, this@BindDeviceViewModel, scanner, cont)
                    cont.invokeOnCancellation { cause ->
                        SearchCancelCallback(scanner, listener).invoke(cause ?: CancelBindException())
                    }
                    scanner.addOnScanListener(listener)
                    if (!scanner.startScan((SEARCH_TIMEOUT / 1000).toInt())) {
                        scanner.removeOnScanListener(listener)
                        cont.resumeWith(Result.success(false))
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            false
        }
    }

    /**
     * Lets the previous watch go, then has the device manager connect this one and start the bind;
     * connected means the bind has started.
     */
    private suspend fun connectDevice(address: String, product: Product): Boolean {
        listenConnection(this)
        val manager = DeviceManager.getInstance(app)
        if (manager.isConnected()) {
            disconnecting = true
            try {
                withTimeout(CONNECT_TIMEOUT) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        setConnectCallback(DisconnectDeviceCallback(cont, this@BindDeviceViewModel))
                        manager.disconnect()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                setConnectCallback(null)
            } finally {
                disconnecting = false
            }
        }
        connected = try {
            withTimeout(CONNECT_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    setConnectCallback(ConnectDeviceCallback(cont, this@BindDeviceViewModel))
                    manager.bindDevice(product, address, bindName, bindListener)
                }
            }
        } catch (e: TimeoutCancellationException) {
            ConnectDeviceErrorCallback(this).invoke(e)
            false
        }
        return connected
    }

    /**
     * Waits for the user to confirm the bind on the watch.
     */
    private suspend fun bindWithDevice(): Boolean {
        bindResult?.let { return it }
        return try {
            withTimeout(BIND_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    setBindCallback(BindWithDeviceCallback(cont, this@BindDeviceViewModel))
                    // The answer may have come while the slot was being set.
                    bindResult?.let { bindCallback?.invoke(it) }
                }
            }
        } catch (e: TimeoutCancellationException) {
            setBindCallback(null)
            false
        }
    }

    /**
     * Binds the watch to the account, stores it as the user's current device and starts its
     * settings afresh.
     */
    private suspend fun bindWithServer(address: String, product: Product) {
        val userId = userModel.userId
        // A visitor's watch stays on the phone under user 0 and a local id, without the server;
        // MainViewModel.syncGuestData binds it to the account after sign-in.
        val bound = if (userModel.isVisitor()) DeviceBind(manageModel.getLastGuestDeviceId() + 1) else try {
            model.bindDevice(userId, address, bindName, product.type).data
        } catch (e: ApiException) {
            // Only this answer means that another account holds the watch; any other fails the step.
            if (e.errorCode == ALREADY_BOUND) alreadyBoundEvent.value = 2
            throw BindStepException(e)
        } ?: throw BindStepException()
        val deviceId = bound.id
        val info = DeviceInfo(deviceId, bound.name ?: bindName, bound.mac ?: address)
        info.type = product.type
        manageModel.saveUserDevice(userId, info, product.sdkType.orEmpty(), product.imgUrl.orEmpty())
        try {
            manageModel.getDeviceGlobalConfig(product.type).data?.let {
                manageModel.updateDeviceGlobalConfig(userId, deviceId, it.configTxt)
                stateModel.globalConfig = gson.fromJson(it.configTxt, GlobalConfig::class.java)
            }
        } catch (e: Exception) {
            // The device works without its global config; it is fetched again on the next switch.
            Logger.logError(e)
        }
        userModel.setCurrentDeviceId(deviceId)
        manageModel.getUserDevice(userId, deviceId)?.let { DeviceManager.getInstance(app).setCurrentDevice(it) }
        stateModel.sdkType = product.sdkType
        stateModel.imgUrl = product.imgUrl
        stateModel.setDeviceInfo(deviceId, bindName, address, product.type, true)
        localConfigModel.resetConfig()
        localConfigModel.deviceConfig.userId = userId
        localConfigModel.deviceConfig.deviceId = deviceId
        localConfigModel.saveConfig()
    }

    override fun onCreate() {
        super.onCreate()
        app.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onDestroy() {
        super.onDestroy()
        app.unregisterReceiver(bluetoothReceiver)
    }

    override fun onCleared() {
        super.onCleared()
        if (busy) DeviceManager.getInstance(app).setBindPageActive(false)
        if (current?.get() === this) current = null
    }

    companion object {
        private const val ENABLE_TIMEOUT = 15_000L
        private const val SEARCH_TIMEOUT = 15_000L
        private const val CONNECT_TIMEOUT = 30_000L
        private const val BIND_TIMEOUT = 60_000L

        /** The server's answer to a bind of a watch that another account holds. */
        private const val ALREADY_BOUND = 4005

        /**
         * The connection callback is registered with the device manager once; it answers the
         * view model of the bind screen that is open.
         */
        private var current: WeakReference<BindDeviceViewModel>? = null
        private var listening = false

        private fun listenConnection(viewModel: BindDeviceViewModel) {
            current = WeakReference(viewModel)
            if (!listening) {
                listening = true
                viewModel.deviceModel.addConnectionCallback { connect ->
                    current?.get()?.onConnectionChanged(connect)
                }
            }
        }
    }
}
