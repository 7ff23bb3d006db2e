/*
 * Runs a Bluetooth LE scan with a timeout and passes found devices, scan failures and the scan's
 * end to the registered DeviceScanListener objects. initAdapter must run first. It sets the
 * adapter and, on API 21 and above, the ScanCallback that startScan and stopScan hand to the LE
 * scanner; older APIs use the adapter's LeScanCallback. The scanning flag makes repeated start or
 * stop calls return true without side effects, and a main-looper Handler posts the automatic stop.
 * Listeners are kept in a CopyOnWriteArrayList, so they can be added or removed while a
 * notification loop runs.
 */
package app.scan2

import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import app.device2.DeviceScanListener
import com.valrevo.device.bean.DeviceEntity
import logging.Logger

class BluetoothScanner {
    private val handler = Handler(Looper.getMainLooper())

    /** 是否正在搜索 */
    private var scanning = false

    /** 蓝牙适配器 */
    private var adapter: BluetoothAdapter? = null

    /** 搜索结果回调. api21以上使用 */
    private var scanCallback: ScanResultCallback? = null
    private val scanListeners: MutableList<DeviceScanListener> = CopyOnWriteArrayList()

    /** 初始化蓝牙适配器 */
    fun initAdapter(): Boolean {
        this.adapter = BluetoothAdapter.getDefaultAdapter()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.adapter != null) {
            scanCallback = ScanResultCallback()
        }
        return this.adapter != null
    }

    /** 开启蓝牙适配器 */
    @Suppress("DEPRECATION")
    fun enableAdapter(): Boolean {
        // Returns false when initAdapter found no adapter or when the enable request is refused.
        return if (this.adapter != null && this.adapter!!.enable()) true else false
    }

    /** 判断蓝牙是否可用 */
    @Suppress("DEPRECATION")
    fun isBluetoothEnabled(): Boolean {
        return if (this.adapter != null && this.adapter!!.isEnabled) true else false
    }

    /** 自动停止搜索的任务 */
    private val stopScanTask = Runnable { this.stopScan(true) }

    /** 开始搜索蓝牙，如果正在搜索中调用此处，依然返回true */
    fun startScan(timeout: Int): Boolean {
        if (this.adapter == null) {
            Logger.warn("开始搜索蓝牙失败，蓝牙适配器为null")
            return false
        } else if (!this.adapter!!.isEnabled) {
            Logger.d("蓝牙未打开")
            return false
        } else if (this.scanning) {
            return true
        }
        // Set before the scan starts, so any later startScan returns true early until a stop
        // clears it.
        this.scanning = true
        Logger.info("开始搜索蓝牙 " + "isDiscovering=" + this.adapter!!.isDiscovering)
        // 异步执行停止搜索
        val time = if (timeout <= 0) 10 else timeout
        // A timeout of zero or less falls back to 10 seconds; for example, 15 posts the stop 15000
        // ms later, and that stop notifies onScanFinished.
        this.handler.postDelayed(this.stopScanTask, (time * 1000).toLong())

        // 开始搜索
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val bluetoothLeScanner = this.adapter!!.bluetoothLeScanner
            // If bluetoothLeScanner is null, no scan starts, yet the flag stays set and the method
            // returns true.
            bluetoothLeScanner?.startScan(this.scanCallback)
        } else {
            this.adapter!!.startLeScan(leScanCallback)
        }

        return true
    }

    /**
     * 停止搜索蓝牙，如果不在搜索中调用此处，依然返回true
     */
    fun stopScanQuietly(): Boolean {
        // Stops without telling listeners that the scan finished; only the timed stop task passes
        // true.
        return this.stopScan(false)
    }

    /**
     * 停止搜索蓝牙，如果不在搜索中调用此处，依然返回true
     * @param notify 是否回调通知生成结果
     */
    private fun stopScan(notify: Boolean): Boolean {
        if (this.adapter == null) {
            Logger.warn("取消搜索蓝牙失败，蓝牙适配器为null")
            return false
        } else if (!scanning) {
            return true
        }
        // Cleared first so that later stop calls return early; removing the pending timeout keeps
        // an old task from stopping a newer scan.
        scanning = false
        Logger.info("取消搜索蓝牙 " + "isDiscovering=" + this.adapter!!.isDiscovering)
        // 取消之前的延时停止任务
        handler.removeCallbacks(stopScanTask)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val scanner = this.adapter!!.bluetoothLeScanner
            scanner?.stopScan(this.scanCallback)
        } else {
            this.adapter!!.stopLeScan(leScanCallback)
        }
        if (notify) {
            this.notifyScanFinished()
        }
        return true
    }

    // region 监听回调

    /** api21以下搜索时回调 */
    private val leScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        val entity = DeviceEntity()
        entity.name = device.name
        entity.address = device.address
        entity.rssi = rssi
        entity.scanRecord = scanRecord
        notifyScanResult(entity)
    }

    /** api21以上开始搜索时的回调 */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private inner class ScanResultCallback : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            val entity = DeviceEntity()
            entity.name = device.name
            entity.address = device.address
            entity.rssi = result.rssi
            entity.scanRecord = result.scanRecord!!.bytes
            notifyScanResult(entity)
        }

        override fun onScanFailed(errorCode: Int) {
            notifyScanFailed(errorCode)
        }
    }

    /** 通知搜索结果 */
    private fun notifyScanResult(entity: DeviceEntity) {
        for (listener in this.scanListeners) {
            listener.onDeviceFound(entity)
        }
    }

    /** 通知搜索失败 */
    private fun notifyScanFailed(errorCode: Int) {
        // Clears the scanning state, without a finished notification, before listeners hear of the
        // failure, so a new startScan can begin.
        this.stopScanQuietly()
        for (listener in this.scanListeners) {
            listener.onScanFailed(errorCode)
        }
    }

    /** 通知搜索结束 */
    private fun notifyScanFinished() {
        for (listener in this.scanListeners) {
            listener.onScanFinished()
        }
    }

    // endregion

    /**
     * 添加搜索监听器
     */
    fun addOnScanListener(listener: DeviceScanListener) {
        // Duplicates are ignored, so a listener added twice still gets each event once.
        if (!this.scanListeners.contains(listener)) {
            this.scanListeners.add(listener)
        }
    }

    /**
     * 移除搜索监听器
     */
    fun removeOnScanListener(listener: DeviceScanListener) {
        this.scanListeners.remove(listener)
    }
}
