// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * A heart-rate series in bpm starting at startTime (ms), one value every timeInterval minutes.
 */
public class CRPHeartRateInfo {

    public enum HeartRateType {
        TODAY_HEART_RATE,
        YESTERDAY_HEART_RATE,
        PART_HEART_RATE
    }

    private final long startTime;
    private final List<Integer> heartRateList;
    private final int timeInterval;
    private final HeartRateType heartRateType;

    public CRPHeartRateInfo(long startTime, List<Integer> heartRateList, int timeInterval, HeartRateType heartRateType) {
        this.startTime = startTime;
        this.heartRateList = heartRateList;
        this.timeInterval = timeInterval;
        this.heartRateType = heartRateType;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Integer> getHeartRateList() {
        return heartRateList;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public HeartRateType getHeartRateType() {
        return heartRateType;
    }
}
