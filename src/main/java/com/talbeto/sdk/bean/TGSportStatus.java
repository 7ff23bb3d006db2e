/*
 * Holds the watch's current workout type and whether it asks the phone for GPS data, both set
 * through plain setters.
 */
package com.talbeto.sdk.bean;

/**
 * Workout running on the watch.
 */
public class TGSportStatus {
    private int sportType;
    private boolean needAppGpsData;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public boolean isNeedAppGpsData() {
        return needAppGpsData;
    }

    public void setNeedAppGpsData(boolean needAppGpsData) {
        this.needAppGpsData = needAppGpsData;
    }
}
