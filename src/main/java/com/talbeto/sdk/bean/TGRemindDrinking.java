/*
 * Holds the settings for a drink reminder: a daily window as start and stop hour and minute,
 * repeat bits, an interval, and a noon break with its own switch and window. Each field is stored
 * as given by its setter and nothing here checks one field against another. For example, the noon
 * window may fall outside the main window, or the stop may come before the start.
 */
package com.talbeto.sdk.bean;

/**
 * Drink reminder window, interval (minutes), repeat bits and noon break.
 */
public class TGRemindDrinking {
    private int startHour;
    private int startMinute;
    private int stopHour;
    private int stopMinute;
    /**
     * Kept as one int so several bits can be set at once. The default 0 has no bit set, and no
     * mask is applied when a value is stored.
     */
    private int repeat;
    /**
     * Unchecked, so 0 or a negative value is stored as given. Callers dividing the window by it
     * must guard against 0.
     */
    private int interval;
    /**
     * Stored apart from the four noon fields, which keep their values while the switch is off.
     */
    private boolean noontimeOnOff;
    /**
     * Start and stop are separate hour and minute ints, and nothing requires the stop to come
     * after the start.
     */
    private int noontimeStartHour;
    private int noontimeStartMinute;
    private int noontimeStopHour;
    private int noontimeStopMinute;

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

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isNoontimeOnOff() {
        return noontimeOnOff;
    }

    public void setNoontimeOnOff(boolean noontimeOnOff) {
        this.noontimeOnOff = noontimeOnOff;
    }

    public int getNoontimeStartHour() {
        return noontimeStartHour;
    }

    public void setNoontimeStartHour(int noontimeStartHour) {
        this.noontimeStartHour = noontimeStartHour;
    }

    public int getNoontimeStartMinute() {
        return noontimeStartMinute;
    }

    public void setNoontimeStartMinute(int noontimeStartMinute) {
        this.noontimeStartMinute = noontimeStartMinute;
    }

    public int getNoontimeStopHour() {
        return noontimeStopHour;
    }

    public void setNoontimeStopHour(int noontimeStopHour) {
        this.noontimeStopHour = noontimeStopHour;
    }

    public int getNoontimeStopMinute() {
        return noontimeStopMinute;
    }

    public void setNoontimeStopMinute(int noontimeStopMinute) {
        this.noontimeStopMinute = noontimeStopMinute;
    }
}
