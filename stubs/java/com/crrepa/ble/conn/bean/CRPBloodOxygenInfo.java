// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPBloodOxygenTimeType;

import java.util.List;

/**
 * A day's SpO2 series in percent (0 where nothing was measured), starting at startTime (ms) with
 * one value every measureInterval minutes.
 */
public class CRPBloodOxygenInfo {
    private final long startTime;
    private final CRPBloodOxygenTimeType timeType;
    private final List<Integer> list;
    private final int measureInterval;

    public CRPBloodOxygenInfo(long startTime, CRPBloodOxygenTimeType timeType, List<Integer> list, int measureInterval) {
        this.startTime = startTime;
        this.timeType = timeType;
        this.list = list;
        this.measureInterval = measureInterval;
    }

    public long getStartTime() {
        return startTime;
    }

    public CRPBloodOxygenTimeType getTimeType() {
        return timeType;
    }

    public List<Integer> getList() {
        return list;
    }

    public int getMeasureInterval() {
        return measureInterval;
    }
}
