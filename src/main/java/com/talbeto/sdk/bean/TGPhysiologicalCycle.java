/*
 * Holds menstrual cycle settings: an on/off switch, the date of the last period, the period
 * length, the cycle length, two reminder values and a reminder time of day. Every field is a plain
 * value with a getter and a setter and no validation. Any prediction built from these fields is
 * left to the caller.
 */
package com.talbeto.sdk.bean;

import java.util.Date;

/**
 * Menstrual cycle settings.
 */
public class TGPhysiologicalCycle {
    private boolean enable;
    /**
     * A mutable Date held by reference and null until set. Changing the passed object afterwards
     * changes what getLastDate returns.
     */
    private Date lastDate;
    /**
     * Nothing checks that the duration is shorter than menstrualCycleDays, or that either is above
     * 0. A duration of 5 with a cycle of 28 is stored exactly like the reverse.
     */
    private int menstrualDuration;
    private int menstrualCycleDays;
    /**
     * These two are ints rather than booleans, so each holds a number whose meaning this class
     * does not define.
     */
    private int remindMenstrual;
    private int remindOvulation;
    /**
     * The reminder hour and minute are unchecked ints that default to 0.
     */
    private int remindHour;
    private int remindMinute;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public int getMenstrualDuration() {
        return menstrualDuration;
    }

    public void setMenstrualDuration(int menstrualDuration) {
        this.menstrualDuration = menstrualDuration;
    }

    public int getMenstrualCycleDays() {
        return menstrualCycleDays;
    }

    public void setMenstrualCycleDays(int menstrualCycleDays) {
        this.menstrualCycleDays = menstrualCycleDays;
    }

    public int getRemindMenstrual() {
        return remindMenstrual;
    }

    public void setRemindMenstrual(int remindMenstrual) {
        this.remindMenstrual = remindMenstrual;
    }

    public int getRemindOvulation() {
        return remindOvulation;
    }

    public void setRemindOvulation(int remindOvulation) {
        this.remindOvulation = remindOvulation;
    }

    public int getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(int remindHour) {
        this.remindHour = remindHour;
    }

    public int getRemindMinute() {
        return remindMinute;
    }

    public void setRemindMinute(int remindMinute) {
        this.remindMinute = remindMinute;
    }
}
