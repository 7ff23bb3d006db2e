/*
 * Wraps a Bluetooth scanner so that listeners hear of each named device once per scan, optionally
 * only names that start with a prefix. connect sets the prefix, clears the found list and
 * registers the inner listener before scanning. That listener filters by name, removes duplicates
 * by address and forwards found, failed and finished events. stopScan unregisters the listener and
 * stops scanning.
 */
package com.valrevo.device.zh

import android.content.Context
import app.device2.DeviceScanListener
import app.device2.ScanController
import app.scan2.BluetoothScanner
import com.valrevo.device.bean.DeviceEntity

/**
 * 设备扫描器
 *
 * 封装蓝牙扫描功能，增加过滤逻辑
 */
internal class ZHDeviceScanner(context: Context) : ScanController {

    private var nameFilter: String? = null
    private val scanner by lazy { BluetoothScanner() }

    private var devices: ArrayList<DeviceEntity> = ArrayList()

    private val listeners: MutableList<DeviceScanListener> = ArrayList()

    override fun stopScan() {
        scanner.removeOnScanListener(scanListener)
        scanner.stopScanQuietly()
    }

    override fun connect(prefix: String) {
        // Nothing happens when the adapter cannot be initialised, so the filter and the found list
        // keep their previous values.
        if (!scanner.initAdapter()) return
        nameFilter = prefix
        devices.clear()
        scanner.addOnScanListener(scanListener)
        if (scanner.isBluetoothEnabled()) {
            scanner.startScan(10)
        } else {
            // With Bluetooth off, the adapter is only enabled; no scan starts in this call.
            scanner.enableAdapter()
        }
    }

    override fun addOnScanDeviceListener(listener: DeviceScanListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeOnScanDeviceListener(listener: DeviceScanListener) {
        listeners.remove(listener)
    }

    /**
     * 列表内是否存在指定设备
     */
    private fun DeviceEntity.exist(): Boolean {
        devices.forEach {
            if (this.address == it.address) return true
        }
        return false
    }

    private val scanListener = object : DeviceScanListener {

        override fun onDeviceFound(entity: DeviceEntity) {
            val name = entity.name ?: return
            // Case is ignored, so prefix "zhx" accepts "ZHX-1". Devices without a name never reach
            // this check.
            if (nameFilter != null && !name.startsWith(nameFilter!!, ignoreCase = true)) {
                return
            }
            if (!entity.exist()) {
                devices.add(entity)
                listeners.forEach { it.onDeviceFound(entity) }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            listeners.forEach { it.onScanFailed(errorCode) }
        }

        override fun onScanFinished() {
            listeners.forEach { it.onScanFinished() }
        }

    }

}
