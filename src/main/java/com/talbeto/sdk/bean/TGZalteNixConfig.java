/*
 * Holds a switch, a flag for whether a time window applies, and the window's start and stop as
 * separate hour and minute ints. All of it is plain storage with no checks.
 */
package com.talbeto.sdk.bean;

/**
 * Raise-wrist-to-wake switch and optional window.
 */
public class TGZalteNixConfig {
    private boolean on;
    /**
     * When hasRange is false, the four time fields keep their last values because nothing here
     * clears them. Nothing checks that start comes before stop, so a window that crosses midnight
     * can be stored.
     */
    private boolean hasRange;
    private int startHour;
    private int startMinute;
    private int stopHour;
    private int stopMinute;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isHasRange() {
        return hasRange;
    }

    public void setHasRange(boolean hasRange) {
        this.hasRange = hasRange;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStopHour() {
        return stopHour;
    }

    public void setStopHour(int stopHour) {
        this.stopHour = stopHour;
    }

    public int getStopMinute() {
        return stopMinute;
    }

    public void setStopMinute(int stopMinute) {
        this.stopMinute = stopMinute;
    }
}
