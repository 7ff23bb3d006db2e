/*
 * Holds the sizes the watch reports for each record kind as a mutable bean; each setter stores its
 * value unchanged.
 */
package com.talbeto.sdk.bean;

/**
 * Counts of the records waiting on the watch.
 */
public class TGSyncData {
    /**
     * Not derived from the counts below; nothing in this class sums them, so it can differ from
     * their total.
     */
    private int totalSize;
    private int activityCount;
    /**
     * Each count is a plain int with no check here, so a negative value set by a caller is kept as
     * is.
     */
    private int gpsCount;
    private int spo2Count;
    private int swimCount;
    private int pressCount;
    private int heartRateCount;
    private int breathTrainCount;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getGpsCount() {
        return gpsCount;
    }

    public void setGpsCount(int gpsCount) {
        this.gpsCount = gpsCount;
    }

    public int getSpo2Count() {
        return spo2Count;
    }

    public void setSpo2Count(int spo2Count) {
        this.spo2Count = spo2Count;
    }

    public int getSwimCount() {
        return swimCount;
    }

    public void setSwimCount(int swimCount) {
        this.swimCount = swimCount;
    }

    public int getPressCount() {
        return pressCount;
    }

    public void setPressCount(int pressCount) {
        this.pressCount = pressCount;
    }

    public int getHeartRateCount() {
        return heartRateCount;
    }

    public void setHeartRateCount(int heartRateCount) {
        this.heartRateCount = heartRateCount;
    }

    public int getBreathTrainCount() {
        return breathTrainCount;
    }

    public void setBreathTrainCount(int breathTrainCount) {
        this.breathTrainCount = breathTrainCount;
    }
}
