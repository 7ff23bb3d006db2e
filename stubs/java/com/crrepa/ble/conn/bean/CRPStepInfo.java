// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * Step totals: steps, calories (kcal) and distance (m); time is the active time when the watch
 * sends one.
 */
public class CRPStepInfo {
    private final int steps;
    private final int calories;
    private final int distance;
    private int time;

    public CRPStepInfo(int steps, int calories, int distance) {
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
