/*
 * Receives step info either on its own or tagged with an integer day index.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPStepInfo;

public interface StepListener {

    void onInfo(CRPStepInfo info);

    void onDayInfo(int index, CRPStepInfo info);
}
