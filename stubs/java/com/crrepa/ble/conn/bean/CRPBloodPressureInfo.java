// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * A day's blood-pressure series starting at startTime (ms), one reading every measureInterval
 * minutes; slots past the end of the day are null.
 */
public class CRPBloodPressureInfo {

    public enum TimeType {
        TODAY,
        YESTERDAY
    }

    /**
     * One reading in mmHg.
     */
    public static class BpBean {
        private final int sbp;
        private final int dbp;

        public BpBean(int sbp, int dbp) {
            this.sbp = sbp;
            this.dbp = dbp;
        }

        public int getSbp() {
            return sbp;
        }

        public int getDbp() {
            return dbp;
        }
    }

    private final long startTime;
    private final TimeType timeType;
    private final List<BpBean> list;
    private final int measureInterval;

    public CRPBloodPressureInfo(long startTime, TimeType timeType, List<BpBean> list, int measureInterval) {
        this.startTime = startTime;
        this.timeType = timeType;
        this.list = list;
        this.measureInterval = measureInterval;
    }

    public long getStartTime() {
        return startTime;
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public List<BpBean> getList() {
        return list;
    }

    public int getMeasureInterval() {
        return measureInterval;
    }
}
