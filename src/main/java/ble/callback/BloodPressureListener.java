/*
 * Receives a switch flag, a full info object, and progress paired with an integer state.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPBloodPressureInfo;

public interface BloodPressureListener {
    void onSwitch(boolean isOn);

    void onInfo(CRPBloodPressureInfo info);

    void onProgress(int progress, int state);
}
