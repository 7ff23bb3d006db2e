/*
 * Receives heart-rate results in several forms: an integer count, a list of movement heart-rate
 * records, one info object, a history info tagged with its dynamic-rate type, and integer
 * progress.
 */
package ble.callback;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;

import java.util.List;

public interface HeartRateListener {
    void onCount(int value);
    void onMovementData(List<CRPMovementHeartRateInfo> movementInfoList);
    void onInfo(CRPHeartRateInfo crpHeartRateInfo);
    void onHistoryInfo(CRPHistoryDynamicRateType dynamicRateType, CRPHeartRateInfo crpHeartRateInfo);
    void onProgress(int progress);
}
