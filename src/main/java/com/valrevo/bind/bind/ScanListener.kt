/*
 * Watches a device scan for one address. When a named device with that address turns up, with case
 * ignored, it records the device name, stops the scan and resumes the waiting coroutine with true.
 * If the scan finishes or fails first, it detaches this listener and resumes false.
 */
package com.valrevo.bind.bind

import app.device2.DeviceScanListener
import com.valrevo.bind.search.DeviceScanner
import com.valrevo.device.bean.DeviceEntity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.text.equals

class ScanListener(
    private val key: String,
    private val viewModel: BindDeviceViewModel,
    private val scanner: DeviceScanner,
    private val continuation: CancellableContinuation<Boolean>
) : DeviceScanListener {

    override fun onDeviceFound(deviceEntity: DeviceEntity) {
        // Only a named device whose address matches the wanted one ends the search
        if(!deviceEntity.name.isNullOrEmpty() && key.equals(deviceEntity.address, true)){
            viewModel.updateDeviceName(deviceEntity.name);
            scanner.stopScanSync(false);
            // takeIf yields null for an inactive coroutine, so the safe call skips the resume. Any
            // match after the first one does nothing more.
            continuation.takeIf { it.isActive }.apply {
                this?.resume(true);
            }
        }
    }

    override fun onScanFinished() {
        scanner.removeOnScanListener(this);
        continuation.takeIf { it.isActive }.apply {
            this?.resume(false);
        }
    }

    override fun onScanFailed(errorCode: Int) {
        scanner.removeOnScanListener(this);
        continuation.takeIf { it.isActive }.apply {
            this?.resume(false);
        }
    }
}
