/*
 * Groups seven values about the GPS module: an error code, a firmware version, two AGPS values, a
 * date, a start mode and gns. Each is a plain field with a matching getter and setter, and none is
 * checked.
 */
package com.talbeto.sdk.bean;

import java.util.Date;

/**
 * State of the watch GPS module and its AGPS data.
 */
public class TGGpsInfo {
    /**
     * The int codes are kept as raw numbers and this class maps none of them to a meaning. The
     * default 0 is also a value a setter may store, so an unset field cannot be told apart from a
     * set one.
     */
    private int errCode;
    private int fwVersion;
    private int agpsInfo;
    private int agpsErrorCode;
    /**
     * Date is mutable and is held by reference, so changing the Date passed to setDate later also
     * changes what getDate returns.
     */
    private Date date;
    private int startMode;
    private int gns;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(int fwVersion) {
        this.fwVersion = fwVersion;
    }

    public int getAgpsInfo() {
        return agpsInfo;
    }

    public void setAgpsInfo(int agpsInfo) {
        this.agpsInfo = agpsInfo;
    }

    public int getAgpsErrorCode() {
        return agpsErrorCode;
    }

    public void setAgpsErrorCode(int agpsErrorCode) {
        this.agpsErrorCode = agpsErrorCode;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getGns() {
        return gns;
    }

    public void setGns(int gns) {
        this.gns = gns;
    }
}
