/*
 * Drives a Bluetooth device search: products are loaded first (passed in or fetched through the
 * model), then DeviceScanner scans, and a found device is kept only when its name contains a
 * product prefix, its address is new and ManageModel has no device with that MAC. Kept devices go
 * to deviceList, while sendEvent codes 20, 22 and 23 report products ready, scan error and scan
 * finished. A broadcast receiver registered in onCreate links adapter state to scanning and also
 * completes a pending enableBluetooth wait.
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
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.manage.ManageModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * 设备扫描视图模型
 */

class SearchDeviceViewModel @Inject constructor(
    private val app: Application,
    val model: SearchDeviceModel,
    private val manageModel: ManageModel
) : BaseViewModel<SearchDeviceModel>(app, model) {

    /**
     * Taken from DeviceScanner.instance on the first startScan, so stopScan's safe calls do
     * nothing before then.
     */
    private var deviceScanner: DeviceScanner? = null
    /**
     * Set true only when a scan really starts, and cleared by failure, finish or stopScan.
     */
    private var scanning: Boolean = false
    /**
     * Set only while openBluetooth is waiting, and invoked by the receiver on each ON or OFF
     * broadcast.
     */
    private var bluetoothStateCallback: ((Boolean) -> Unit)? = null

    /**
     * The same scannedDevices instance is posted each time, so observers get the live list rather
     * than a snapshot.
     */
    val deviceList: MutableLiveData<ArrayList<DeviceEntity>> by lazy { MutableLiveData<ArrayList<DeviceEntity>>() }

    /**
     * 所有产品列表
     */
    private var products: ArrayList<Product> = arrayListOf()

    /**
     * 当前已扫描到的设备列表
     */
    private var scannedDevices: ArrayList<DeviceEntity> = arrayListOf()

    private val scanListener = object : DeviceScanListener {
        override fun onDeviceFound(entity: DeviceEntity) {
            // Devices are told apart by address alone, so a repeat report of a device is dropped.
            if (!containsScannedDevice(entity)) {
                findProductByPrefix(entity)?.let { product ->
                    if (!isDeviceManaged(entity.address ?: "")) {
                        Logger.d("name=%s, address=%s, type=%s", entity.name, entity.address, product.name)
                        entity.product = product
                        scannedDevices.add(entity)
                        // postValue works from any thread, so the listener's calling thread does
                        // not matter.
                        deviceList.postValue(scannedDevices)
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            scanning = false
            // The errorCode is not used, and every failure is reported as event 22.
            sendEvent(22, true) // 扫描出错
        }

        override fun onScanFinished() {
            scanning = false
            sendEvent(23, true) // 扫描完成
        }
    }

    private fun findProductByPrefix(deviceEntity: DeviceEntity): Product? {
        val name = deviceEntity.name
        // Matches when the prefix appears anywhere in the name, ignoring case, and the first
        // product in list order wins. For example, a device named "MyX1Band" matches prefix "x1".
        // A null name never matches.
        return products.firstOrNull { name?.contains(it.prefix, ignoreCase = true) == true }
    }

    fun findProductByType(model: String): Product? {
        for (i in products.indices) {
            val product = products[i]
            // Returns the first product whose type equals model, ignoring case, or null.
            if (product.type.equals(model, ignoreCase = true)) {
                return product
            }
        }
        return null
    }

    /**
     * 蓝牙状态广播
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra counts as STATE_OFF, and transitional states such as turning on
                // are ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_ON -> {
                        bluetoothStateCallback?.invoke(true)
                        // Resumes a pending openBluetooth and restarts the search, which does
                        // nothing while no products are loaded.
                        startScan()
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        bluetoothStateCallback?.invoke(false)
                        stopScan(false)
                        sendEvent(22, true) // 扫描出错
                    }
                }
            }
        }
    }

    fun getDeviceListValue(): MutableLiveData<ArrayList<DeviceEntity>> {
        return deviceList
    }

    /**
     * Given products are appended without clearing. Otherwise one page of 100 is fetched and the
     * category lists are flattened. Both paths send 20, and any failure logs and sends 22.
     */
    fun initProducts(products: ArrayList<Product>? = null) {
        launch(false, block = {
            if (products != null) {
                this@SearchDeviceViewModel.products.addAll(products)
                sendEvent(20, true) // 产品信息加载完成
            } else {
                val response = model.getProductSeries(1, 100)
                // Clearing happens only after the request returns, so a failed fetch keeps the
                // existing products.
                this@SearchDeviceViewModel.products.clear()
                response.data?.let { page ->
                    page.list?.let { list ->
                        for (category in list) {
                            this@SearchDeviceViewModel.products.addAll(category.products)
                        }
                    }
                }
                // 产品信息下载完成
                sendEvent(20, true)
            }
        }, error = {
            Logger.error(it)
            sendEvent(22, true) // 扫描出错
        })
    }

    private fun containsScannedDevice(deviceEntity: DeviceEntity): Boolean {
        for (i in scannedDevices.indices) {
            if (deviceEntity.address == scannedDevices[i].address) {
                return true
            }
        }
        return false
    }

    fun isDeviceManaged(mac: String): Boolean {
        return manageModel.findDeviceByMac(mac) != null
    }

    fun hasProducts(): Boolean {
        return products.isNotEmpty()
    }

    /**
     * 重新加载：已有产品信息时重新开始扫描，否则重新下载产品信息
     */
    fun reload() {
        if (hasProducts()) {
            sendEvent(20, true)
        } else {
            initProducts()
        }
    }

    fun isScanning(): Boolean {
        return scanning
    }

    fun startScan() {
        if (hasProducts()) {
            // Clearing on each start lets devices found earlier be reported again.
            scannedDevices.clear()
            if (deviceScanner == null) {
                deviceScanner = DeviceScanner.instance
            }
            // Added on every start and removed in stopScan.
            deviceScanner!!.addOnScanListener(scanListener)
            if (deviceScanner!!.isBluetoothEnabled) {
                scanning = true
                deviceScanner?.startScan(30)
            } else {
                // Scanning stays false here, and the receiver's STATE_ON later calls startScan
                // again.
                enableBluetooth()
            }
        }
    }

    /**
     * 打开蓝牙并等待是否成功
     * @return 是否成功
     */
    private suspend fun openBluetooth(): Boolean = suspendCancellableCoroutine { flow ->
        bluetoothStateCallback = {
            if (flow.isActive) {
                // Resuming only while active avoids resuming after a timeout cancelled the wait,
                // and the callback then clears itself.
                flow.resume(it)
            }
            bluetoothStateCallback = null
        }
        // Relies on startScan having already set deviceScanner.
        deviceScanner!!.enableBluetooth()
    }

    /**
     * 启用蓝牙
     */
    fun enableBluetooth() {
        // Waits up to 12000 ms. A timeout throws into the error block, which stops scanning and
        // sends 22, while a false result is only logged.
        launch(false, block = {
            val enable = withTimeout(12000L) {
                openBluetooth()
            }
            Logger.d("蓝牙状态：$enable")
        }, error = {
            stopScan(false)
            sendEvent(22, true) // 扫描出错
        })
    }

    /**
     * 停止扫描
     */
    fun stopScan(keepCache: Boolean) {
        deviceScanner?.stopScanSync(keepCache)
        deviceScanner?.removeOnScanListener(scanListener)
        scanning = false
    }

    override fun onCreate() {
        super.onCreate()
        app.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onDestroy() {
        // Stopping first detaches scanListener before the receiver is unregistered.
        stopScan(false)
        app.unregisterReceiver(stateReceiver)
        super.onDestroy()
    }
}
