/*
 * Holds the daily goals as a mutable bean, each value kept exactly as its setter receives it.
 */
package com.talbeto.sdk.bean;

/**
 * Daily goals: steps, calories (kcal), distance (m), sleep, standing hours, workout minutes.
 */
public class TGTarget {
    private int calorie;
    private int distance;
    /**
     * Sleep goal is split into hour and minute; nothing here keeps sleepMinute below 60 or carries
     * it into sleepHour.
     */
    private int sleepHour;
    private int sleepMinute;
    private int standingTime;
    /**
     * Any int is accepted, including zero or negative; the class enforces no minimum.
     */
    private int step;
    /**
     * Stored without a check; workoutTime and the other goals stay independent of one another.
     */
    private int workoutTime;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSleepHour() {
        return sleepHour;
    }

    public void setSleepHour(int sleepHour) {
        this.sleepHour = sleepHour;
    }

    public int getSleepMinute() {
        return sleepMinute;
    }

    public void setSleepMinute(int sleepMinute) {
        this.sleepMinute = sleepMinute;
    }

    public int getStandingTime() {
        return standingTime;
    }

    public void setStandingTime(int standingTime) {
        this.standingTime = standingTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getWorkoutTime() {
        return workoutTime;
    }

    public void setWorkoutTime(int workoutTime) {
        this.workoutTime = workoutTime;
    }
}
