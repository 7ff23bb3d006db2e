/*
 * Holds today's totals for steps, calories, distance and active time, plus one heart-rate value.
 * They are plain ints that start at 0 and are replaced whole by each setter.
 */
package com.talbeto.sdk.bean;

/**
 * Today's running totals.
 */
public class TGRealTimeData {
    /**
     * The setters overwrite rather than add, so keeping a running total is up to the caller. No
     * units are fixed here.
     */
    private int totalSteps;
    private int totalCalories;
    private int totalDistances;
    private int totalActiveTime;
    /**
     * A single reading rather than a total, kept next to the totals.
     */
    private int heartRate;

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalDistances() {
        return totalDistances;
    }

    public void setTotalDistances(int totalDistances) {
        this.totalDistances = totalDistances;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
