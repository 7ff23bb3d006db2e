/*
 * Shares the default Bluetooth adapter's LE scanner across the app as one lazily built instance,
 * feeding results to registered DeviceScanListener objects. initAdapter fetches the adapter and
 * one ScanResultCallback together, and every start and stop hands the scanner that same callback.
 * Each advertisement becomes a DeviceEntity sent to all listeners, and a scan failure clears the
 * running state before sending the error code. The scanning flag and stopScanTask, posted on a
 * main-looper Handler, track whether a scan runs and when it times out.
 */
package com.valrevo.bind.search

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import app.device2.DeviceScanListener
import com.valrevo.device.bean.DeviceEntity
import java.util.concurrent.ConcurrentLinkedDeque
import logging.Logger

/**
 * 设备扫描
 */
class DeviceScanner private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ConcurrentLinkedDeque<DeviceScanListener>()
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var scanCallback: ScanResultCallback? = null

    companion object {
        /**
         * Built on the first read of instance; Kotlin's default lazy mode locks that first
         * creation.
         */
        private val instanceLazy = lazy { DeviceScanner() }
        val instance: DeviceScanner get() = instanceLazy.value
    }

    inner class ScanResultCallback : ScanCallback() {

        /**
         * Callback when a BLE advertisement has been found.
         *
         * @param callbackType Determines how this callback was triggered.
         * @param result A Bluetooth LE scan result.
         */
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // A fresh entity is made per result, so a device that advertises repeatedly reaches
            // listeners as a new object each time.
            val entity = DeviceEntity()
            entity.name = device.name
            entity.address = device.address
            entity.rssi = result.rssi
            entity.scanRecord = result.scanRecord!!.bytes
            notifyDeviceFound(entity)
        }

        /**
         * Callback when scan could not be started.
         *
         * @param errorCode Error code (one of SCAN_FAILED_*) for scan failure.
         */
        override fun onScanFailed(errorCode: Int) {
            reportScanFailed(errorCode)
        }
    }

    /**
     * The timeout forces the stop, so it ends the scan whatever the listener count and reports
     * onScanFinished.
     */
    private val stopScanTask = Runnable { stopScan(true) }


    private var scanning = false

    /**
     * 初始化蓝牙
     *
     * @return 是否获取到蓝牙适配器
     */
    fun initAdapter(): Boolean {
        // While getDefaultAdapter returns null, each call retries; after it succeeds, the adapter
        // and callback stay fixed.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            scanCallback = ScanResultCallback()
        }
        return bluetoothAdapter != null
    }

    /**
     * 启用蓝牙
     *
     * @return 是否启用成功
     */
    fun enableBluetooth(): Boolean {
        initAdapter()
        return bluetoothAdapter?.enable() ?: false
    }

    val isBluetoothEnabled: Boolean
        get() {
            initAdapter()
            return bluetoothAdapter?.isEnabled ?: false
        }

    @Synchronized
    fun notifyScanFinished() {
        for (listener in listeners) {
            listener.onScanFinished()
        }
    }

    @Synchronized
    private fun notifyDeviceFound(entity: DeviceEntity) {
        for (listener in listeners) {
            listener.onDeviceFound(entity)
        }
    }

    @Synchronized
    private fun reportScanFailed(errorCode: Int) {
        // This uses the non-forced stop, then clears the scanning state and the pending timeout
        // because no scan is running; each listener still gets onScanFailed.
        stopScanDefault()
        scanning = false
        handler.removeCallbacks(stopScanTask)
        for (listener in listeners) {
            listener.onScanFailed(errorCode)
        }
    }

    /**
     * 开始搜索
     *
     * @param timeout 搜索停止时间（秒），<=0 时使用默认的 10 秒
     * @return 是否启动
     */
    @Synchronized
    fun startScan(timeout: Int): Boolean {
        if (!initAdapter()) {
            Logger.error("initialize failure")
            return false
        }
        if (!bluetoothAdapter!!.isEnabled) {
            Logger.info("蓝牙未打开")
            return false
        }
        // A repeat start leaves the running LE scan alone and only pushes the timeout back:
        // timeout 0 or -5 gives 10 × 1000 = 10000 ms from now, and 30 gives 30000 ms.
        return if (scanning) {
            Logger.info("正在搜索设备...")
            handler.removeCallbacks(stopScanTask)
            handler.postDelayed(
                stopScanTask,
                ((if (timeout <= 0) 10 else timeout) * 1000).toLong()
            )
            true
        } else {
            scanning = true
            handler.postDelayed(
                stopScanTask,
                ((if (timeout <= 0) 10 else timeout) * 1000).toLong()
            )
            bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
            true
        }
    }

    /**
     * 停止搜索（同步）
     *
     * @param keepListeners 为 true 时强制停止并通知扫描结束
     */
    @Synchronized
    fun stopScanSync(keepListeners: Boolean): Boolean {
        return stopScan(keepListeners)
    }

    /**
     * The timeout task and stopScanDefault call this without the lock that stopScanSync takes. It
     * returns false only when no adapter was ever obtained; not scanning counts as success.
     */
    fun stopScan(keepListeners: Boolean): Boolean {
        if (bluetoothAdapter == null) {
            Logger.error("bluetoothAdapter is null")
            return false
        }
        if (!scanning) {
            Logger.info("未搜索设备")
            return true
        }
        // 非强制停止时，仍有其他监听器则继续扫描
        if (!keepListeners && listeners.size > 1) {
            // For example, with two listeners stopScan(false) ends here and the scan runs on until
            // the timeout or a forced stop; with one or none it stops.
            return true
        }
        scanning = false
        handler.removeCallbacks(stopScanTask)
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        // Only a forced stop reports onScanFinished; a non-forced stop ends silently.
        if (keepListeners) {
            notifyScanFinished()
        }
        return true
    }

    fun stopScanDefault(): Boolean {
        return stopScan(false)
    }

    /**
     * 添加扫描监听器
     *
     * @param listener DeviceScanListener
     */
    @Synchronized
    fun addOnScanListener(listener: DeviceScanListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除扫描监听器
     *
     * @param listener DeviceScanListener
     */
    @Synchronized
    fun removeOnScanListener(listener: DeviceScanListener) {
        listeners.remove(listener)
    }
}
