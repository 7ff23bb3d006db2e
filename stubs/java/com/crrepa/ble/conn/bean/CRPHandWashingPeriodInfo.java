// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * Hand-washing reminder: from startHour:startMinute, count reminders every period minutes.
 * The constructor takes the fields in the order the watch sends them.
 */
public class CRPHandWashingPeriodInfo {
    private final boolean enable;
    private final int startHour;
    private final int startMinute;
    private final int count;
    private final int period;

    public CRPHandWashingPeriodInfo(boolean enable, int startHour, int startMinute, int count, int period) {
        this.enable = enable;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.count = count;
        this.period = period;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getCount() {
        return count;
    }

    public int getPeriod() {
        return period;
    }
}
