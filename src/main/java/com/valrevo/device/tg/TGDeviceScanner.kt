/*
 * Wraps the SDK BLE scanner and forwards filtered results to registered listeners as DeviceEntity
 * objects. connect stores a name prefix, clears the seen list and starts scanning. The inner
 * listener drops devices with no name, names that do not start with the prefix (ignoring case),
 * and addresses it has already seen. stopScan detaches the listener before it stops the scanner.
 */
package com.valrevo.device.tg

import android.content.Context
import app.device2.DeviceScanListener
import app.device2.ScanController
import com.valrevo.device.bean.DeviceEntity
import com.talbeto.sdk.TGBleClient
import com.talbeto.sdk.TGScanner
import com.talbeto.sdk.bean.TGScanDevice

/**
 * 功能：TG设备扫描器
 */
class TGDeviceScanner(val context: Context) : ScanController {
  /**
   * Created on first access, so no SDK scanner exists until connect or stopScan runs.
   */
  val scanner: TGScanner by lazy { TGBleClient.newScanner(context, 30) }
  private var scanDevices = arrayListOf<TGScanDevice>()
  private val listeners = mutableListOf<DeviceScanListener>()
  private var prefix: String? = null
  private val scanListener = object : TGScanner.OnScanListener {

    override fun onScanFailed(errorCode: Int) {
      listeners.forEach { it.onScanFailed(errorCode) }
    }

    override fun onScanFinished() {
      listeners.forEach { it.onScanFinished() }
    }

    override fun onScanResult(device: TGScanDevice) {
      if (device.name == null) {
        return
      }
      if (prefix != null && device.name?.startsWith(prefix!!, true) != true) {
        return
      }
      // Checks for duplicates by a linear search over every device seen since the last connect.
      if (scanDevices.any { device.address == it.address }) {
        return
      }
      scanDevices.add(device)
      val deviceEntity = DeviceEntity().apply {
        this.name = device.name
        this.address = device.address
      }
      listeners.forEach { listener ->
        listener.onDeviceFound(deviceEntity)
      }
    }
  }

  override fun stopScan() {
    scanner.removeOnScanListener(scanListener)
    scanner.stopScan()
  }

  override fun connect(prefix: String) {
    this.prefix = prefix
    // Clearing here lets devices found in an earlier scan be reported again.
    scanDevices.clear()
    scanner.addOnScanListener(scanListener)
    scanner.startScan()
  }

  override fun addOnScanDeviceListener(listener: DeviceScanListener) {
    if (listeners.contains(listener).not()) {
      listeners.add(listener)
    }
  }

  override fun removeOnScanDeviceListener(listener: DeviceScanListener) {
    listeners.remove(listener)
  }
}
