/*
 * Receives a switch flag, a float temperature value, a status flag and info.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPTempInfo;

public interface TempListener {
    void onSwitch(boolean isOn);

    void onValue(float value);

    void onStatus(boolean status);

    void onInfo(CRPTempInfo info);
}
