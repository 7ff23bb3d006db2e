/*
 * Holds the unit, stride and language settings as a mutable bean; each setter stores its int
 * unchanged.
 */
package com.talbeto.sdk.bean;

/**
 * Units and language: distance and weight units, temperature (1 C, 2 F), time mode (1 24h, 2 12h),
 * language code of TGLanguage.
 */
public class TGUnitConfig {
    private int distance;
    private int weight;
    /**
     * Setters accept any int, so a value other than the codes named above is kept as is; nothing
     * here maps or checks it.
     */
    private int temp;
    /**
     * Walk and run stride are separate fields, with no unit fixed in this class and no link
     * between them.
     */
    private int strideWalk;
    /**
     * Stored as a raw int; this class does not look the code up in TGLanguage.
     */
    private int language;
    private int timeMode;
    private int strideRun;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getStrideWalk() {
        return strideWalk;
    }

    public void setStrideWalk(int strideWalk) {
        this.strideWalk = strideWalk;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public int getStrideRun() {
        return strideRun;
    }

    public void setStrideRun(int strideRun) {
        this.strideRun = strideRun;
    }
}
