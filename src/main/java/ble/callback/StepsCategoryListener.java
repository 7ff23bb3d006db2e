/*
 * Single-method callback receiving one steps-category info object per call.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;

public interface StepsCategoryListener {
    void onInfo(CRPStepsCategoryInfo info);
}
