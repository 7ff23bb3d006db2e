/*
 * Same two values as the workout status bean plus a status int, carried as a separate mutable
 * type; nothing here converts between the two or checks the status value.
 */
package com.talbeto.sdk.bean;

/**
 * Workout state change pushed by the watch.
 */
public class TGSportStatusEvent {
    private int sportType;
    private int status;
    private boolean needAppGpsData;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNeedAppGpsData() {
        return needAppGpsData;
    }

    public void setNeedAppGpsData(boolean needAppGpsData) {
        this.needAppGpsData = needAppGpsData;
    }
}
