/*
 * Plain mutable holder for one workout's summary, which WorkoutSyncEngine hands out one per record
 * through its listener's onDortaNix. It keeps general totals, heart-rate and zone figures, speed
 * and pace extremes, and counters for particular sports side by side. The setters store values as
 * given, and nothing here derives, converts or cross-checks any of them. Fields a record never
 * sets stay 0, or null for the date and the heart-rate list.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * Summary of one workout recorded on the watch.
 */
public class TGDortaNix {
    /**
     * Null until it is set, like hearts.
     */
    private Date date;
    /**
     * minHr, avgHr and maxHr are set independently, and no order such as min ≤ avg ≤ max is
     * enforced.
     */
    private int minHr;
    /**
     * The name says seconds, but the value is stored as given without conversion, and it is
     * separate from maxPace and minPace.
     */
    private int avgPaceSecs;
    /**
     * A workout type code; this class does not map it to a sport, and the per-sport counters below
     * are not tied to it.
     */
    private int type;
    private int step;
    private int duration;
    /**
     * calories and distance sit beside totalCalories and totalDistance, and no setter derives one
     * of a pair from the other.
     */
    private int calories;
    private int distance;
    private int avgHr;
    private int maxHr;
    /**
     * Five zone fields run from warmUp through extremeExercise; nothing checks that they add up to
     * duration or to any total.
     */
    private int warmUp;
    private int fatBurning;
    private int aerobicExercise;
    private int anaerobicExercise;
    private int extremeExercise;
    /**
     * Stride frequency and length are stored as plain ints with no unit conversion.
     */
    private int avgStrideFrequency;
    private int avgStrideLength;
    /**
     * avgSpeed, maxSpeed and minSpeed are independent, and minSpeed ≤ avgSpeed ≤ maxSpeed is not
     * checked.
     */
    private int avgSpeed;
    private int maxSpeed;
    private int minSpeed;
    /**
     * The setter keeps the given list itself, so later changes to that list show up here; there is
     * one HeartRateItem per entry, in the list's order.
     */
    private List<HeartRateItem> hearts;
    private int totalCalories;
    private int totalDistance;
    /**
     * maxPace and minPace carry no order check against each other or against avgPaceSecs.
     */
    private int maxPace;
    private int minPace;
    /**
     * Counters for particular workout kinds; every record carries all of them, and any that a
     * record does not set stay 0.
     */
    private int paddleNum;
    private int paddleFrq;
    private int boxingNum;
    private int avgSkipFrq;
    private int skipNum;
    private int dumbbellNum;
    private int relax;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getAvgPaceSecs() {
        return avgPaceSecs;
    }

    public void setAvgPaceSecs(int avgPaceSecs) {
        this.avgPaceSecs = avgPaceSecs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public int getAerobicExercise() {
        return aerobicExercise;
    }

    public void setAerobicExercise(int aerobicExercise) {
        this.aerobicExercise = aerobicExercise;
    }

    public int getAnaerobicExercise() {
        return anaerobicExercise;
    }

    public void setAnaerobicExercise(int anaerobicExercise) {
        this.anaerobicExercise = anaerobicExercise;
    }

    public int getExtremeExercise() {
        return extremeExercise;
    }

    public void setExtremeExercise(int extremeExercise) {
        this.extremeExercise = extremeExercise;
    }

    public int getAvgStrideFrequency() {
        return avgStrideFrequency;
    }

    public void setAvgStrideFrequency(int avgStrideFrequency) {
        this.avgStrideFrequency = avgStrideFrequency;
    }

    public int getAvgStrideLength() {
        return avgStrideLength;
    }

    public void setAvgStrideLength(int avgStrideLength) {
        this.avgStrideLength = avgStrideLength;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    public List<HeartRateItem> getHearts() {
        return hearts;
    }

    public void setHearts(List<HeartRateItem> hearts) {
        this.hearts = hearts;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getMaxPace() {
        return maxPace;
    }

    public void setMaxPace(int maxPace) {
        this.maxPace = maxPace;
    }

    public int getMinPace() {
        return minPace;
    }

    public void setMinPace(int minPace) {
        this.minPace = minPace;
    }

    public int getPaddleNum() {
        return paddleNum;
    }

    public void setPaddleNum(int paddleNum) {
        this.paddleNum = paddleNum;
    }

    public int getPaddleFrq() {
        return paddleFrq;
    }

    public void setPaddleFrq(int paddleFrq) {
        this.paddleFrq = paddleFrq;
    }

    public int getBoxingNum() {
        return boxingNum;
    }

    public void setBoxingNum(int boxingNum) {
        this.boxingNum = boxingNum;
    }

    public int getAvgSkipFrq() {
        return avgSkipFrq;
    }

    public void setAvgSkipFrq(int avgSkipFrq) {
        this.avgSkipFrq = avgSkipFrq;
    }

    public int getSkipNum() {
        return skipNum;
    }

    public void setSkipNum(int skipNum) {
        this.skipNum = skipNum;
    }

    public int getDumbbellNum() {
        return dumbbellNum;
    }

    public void setDumbbellNum(int dumbbellNum) {
        this.dumbbellNum = dumbbellNum;
    }

    public int getRelax() {
        return relax;
    }

    public void setRelax(int relax) {
        this.relax = relax;
    }

    /**
     * Holds one heart-rate value and carries no time of its own, so only its place in hearts
     * relates it to the workout.
     */
    public static class HeartRateItem {
        private int heartrate;

        public int getHeartrate() {
            return heartrate;
        }

        public void setHeartrate(int heartrate) {
            this.heartrate = heartrate;
        }
    }
}
