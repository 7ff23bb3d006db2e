/*
 * Receives a switch flag, integer progress, an oxygen reading and a full info object.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;

public interface BloodOxygenListener {
    void onSwitch(boolean isOn);
    void onProgress(int progress);
    void onValue(int oxygen);
    void onInfo(CRPBloodOxygenInfo info);
}
