/*
 * Holds the SpO2 auto-measure settings as a mutable bean: a mode, an optional time window and an
 * interval, each stored as given by its setter.
 */
package com.talbeto.sdk.bean;

/**
 * Automatic SpO2 measuring.
 */
public class TGSpo2Config {
    private int mode;
    /**
     * The start and stop fields below keep their values whether this is true or false; nothing
     * here ties them to it.
     */
    private boolean hasRange;
    private int startHour;
    private int startMinute;
    private int stopHour;
    private int stopMinute;
    /**
     * Stored with no check, so zero or a negative value passes through.
     */
    private int interval;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
