/*
 * Runs a Bluetooth device search for a chosen product and publishes the devices it finds through
 * LiveData. startScan clears the previous results, creates the scan controller the first time it
 * is needed and attaches the listener. It then connects at once or first asks the adapter to turn
 * Bluetooth on. A receiver registered in onCreate tracks adapter state: switching on resumes any
 * pending enable wait and connects, while switching off stops the scan and shows an error. Found
 * devices build up in one list and are posted only when the scan finishes.
 */
package com.valrevo.bind.search

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.device2.DeviceScanListener
import app.device2.ScanController
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger
class SearchViewModel @Inject constructor(app: Application, baseModel: BaseModel) :
    DataViewModel(app, baseModel) {

    private val application = app


    /**
     * Gets the same list object as devices, and only when the finished scan found at least one
     * device.
     */
    val deviceList by lazy {
        MutableLiveData<ArrayList<DeviceEntity>>()
    }

    private var deviceScanner: ScanController? = null

    private var productPrefix: String? = null

    private var bluetoothStateCallback: ((Boolean) -> Unit)? = null

    /**
     * startScan clears this list and the listener appends to it; because the posted value is this
     * same object, a new scan also empties what observers hold.
     */
    private var devices = ArrayList<DeviceEntity>()

    private val scanListener = object : DeviceScanListener {
        override fun onDeviceFound(entity: DeviceEntity) {
            devices.add(entity)
        }

        override fun onScanFailed(error: Int) {
            showMessage("message_scan_device_error", true)
        }

        override fun onScanFinished() {
            if (devices.isEmpty()) {
                showMessage("message_not_found_device", true)
            } else {
                deviceList.postValue(devices)
            }
        }
    }

    /**
     * If Bluetooth is already on, this resumes with true at once. Otherwise it stores a one-shot
     * callback that the state receiver calls with true or false, then asks the adapter to enable.
     */
    private suspend fun awaitOpenBluetooth(): Boolean = suspendCancellableCoroutine { cont ->
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) {
            bluetoothStateCallback = {
                if (cont.isActive) {
                    cont.resume(it)
                }
                // 清空回调
                bluetoothStateCallback = null
            }
            bluetoothAdapter.enable()
        } else {
            if (cont.isActive) {
                cont.resume(true)
            }
        }
    }

    fun enableBluetooth() {
        launch(showLoading = false, block = {
            val enable = withTimeout(12000L) {
                awaitOpenBluetooth()
            }
            Logger.info("蓝牙状态：${enable}")
        }, error = {
            stopScan()
            showMessage("message_scan_device_error", true)
        })
    }

    fun startScan(product: Product) {
        this.productPrefix = product.prefix
        product.type
        devices.clear()
        // The controller is built only once for this view model, so a later call with another
        // product reuses the first product's controller.
        if (this.deviceScanner == null) {
            this.deviceScanner = DeviceManager.getInstance(application).createController(product)
        }

        // 注册扫描结果回调
        deviceScanner?.addOnScanDeviceListener(scanListener)

        // 检查蓝牙是否开启
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            // The receiver uses this same stored prefix when Bluetooth is turned on later.
            deviceScanner?.connect(productPrefix!!)
        } else {
            enableBluetooth()
        }
    }

    fun stopScan() {
        deviceScanner?.removeOnScanDeviceListener(scanListener)
        deviceScanner?.stopScan()
    }

    override fun onCreate() {
        super.onCreate()
        // Must stay paired with the unregisterReceiver call in onDestroy.
        val intentFilter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
        application.registerReceiver(bluetoothStateReceiver, intentFilter)
    }

    override fun onDestroy() {
        stopScan()
        application.unregisterReceiver(bluetoothStateReceiver)
        super.onDestroy()
    }

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.bluetooth.adapter.action.STATE_CHANGED" == intent.action) {
                // Intermediate states such as turning on or turning off fall through untouched; a
                // missing extra is read as off.
                when (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_ON -> {
                        bluetoothStateCallback?.invoke(true)
                        // Runs on every switch to on once a controller exists, including changes
                        // not started by enableBluetooth, so productPrefix must already be set.
                        deviceScanner?.connect(productPrefix!!)
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        bluetoothStateCallback?.invoke(false)
                        stopScan()
                        showMessage("message_scan_device_error", true)
                    }
                }
            }
        }
    }

    companion object
}
