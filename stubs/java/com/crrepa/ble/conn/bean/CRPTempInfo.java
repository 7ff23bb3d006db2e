// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPTempTimeType;

import java.util.List;

/**
 * A day's body-temperature series in degrees Celsius (0 where nothing was measured), starting at
 * startTime (ms) with one value every measureInterval minutes.
 */
public class CRPTempInfo {
    private final CRPTempTimeType timeType;
    private final long startTime;
    private final List<Float> tempList;
    private int measureInterval;

    public CRPTempInfo(CRPTempTimeType timeType, long startTime, List<Float> tempList) {
        this.timeType = timeType;
        this.startTime = startTime;
        this.tempList = tempList;
    }

    public CRPTempTimeType getTimeType() {
        return timeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Float> getTempList() {
        return tempList;
    }

    public int getMeasureInterval() {
        return measureInterval;
    }

    public void setMeasureInterval(int measureInterval) {
        this.measureInterval = measureInterval;
    }
}
