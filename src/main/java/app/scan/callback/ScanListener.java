/*
 * Receives each newly seen device and the collected list when a scan ends.
 */
package app.scan.callback;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import java.util.List;

public interface ScanListener {
    void onScanComplete(List<CRPScanDevice> devices);
    void onDeviceFound(CRPScanDevice device);
}
