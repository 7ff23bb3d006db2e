/*
 * Single-method callback receiving one sleep-action info object per call.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPSleepActionInfo;

public interface SleepActionListener {
    void onInfo(CRPSleepActionInfo info);
}
