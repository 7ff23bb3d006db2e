package com.talbeto.sdk.bean;

/**
 * Adds distance, step and calorie totals to TGDortaNix. Each stays 0 until set, so 0 can also
 * mean unset.
 */
public class SportSummary extends TGDortaNix {
    public int distance;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int steps;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int calories;

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
