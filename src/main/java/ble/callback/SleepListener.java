/*
 * Receives sleep info either on its own or tagged with an integer day index.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPSleepInfo;

public interface SleepListener {
    void onInfo(CRPSleepInfo info);

    void onDayInfo(int index, CRPSleepInfo info);
}
