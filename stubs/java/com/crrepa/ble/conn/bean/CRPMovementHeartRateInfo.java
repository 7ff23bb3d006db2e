// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * One workout recorded on the watch: type, start and end (ms), valid time (s), steps, distance
 * (m) and calories (kcal).
 */
public class CRPMovementHeartRateInfo {
    private int type;
    private long startTime;
    private long endTime;
    private int validTime;
    private int steps;
    private int distance;
    private int calories;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
