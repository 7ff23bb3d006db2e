/*
 * Receives HRV data as a value, an info object, a result with min and info, progress, and a
 * min–max range.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPHrvInfo;

public interface HrvListener {
    void onValue(int value);

    void onInfo(CRPHrvInfo hrvInfo);

    void onResult(int result, int min, CRPHrvInfo hrvInfo);

    void onProgress(int min, int value);

    void onRange(int min, int max);
}
