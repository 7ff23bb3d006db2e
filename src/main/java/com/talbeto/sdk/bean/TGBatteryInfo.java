/*
 * Plain mutable holder for one battery reading; the setters store values as given, with no range
 * checks on level or voltage.
 */
package com.talbeto.sdk.bean;

import java.util.Date;

/**
 * Battery state: level in percent, voltage in mV, the last full charge.
 */
public class TGBatteryInfo {
    /**
     * type and status hold codes that this class does not interpret.
     */
    private int type;
    private int voltage;
    private int status;
    private int level;
    /**
     * Null until it is set.
     */
    private Date lastCharging;
    /**
     * Kept apart from level; nothing here derives one from the other.
     */
    private boolean full;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Date getLastCharging() {
        return lastCharging;
    }

    public void setLastCharging(Date lastCharging) {
        this.lastCharging = lastCharging;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }
}
