/*
 * Holds the version numbers reported for a watch in a plain mutable bean. It has six int fields
 * and one String, each with a getter and a setter that stores the value unchanged, with no
 * validation or derived values.
 */
package com.talbeto.sdk.bean;

/**
 * Firmware and algorithm versions; detailVersion is the version text.
 */
public class TGVersionInfo {
    /**
     * Every int version starts at 0 until its setter runs, so this class alone cannot tell an
     * unset version from a reported 0.
     */
    private int sdkVersion;
    private int hrAlgorithmVersion;
    private int sleepAlgorithmVersion;
    private int stepAlgorithmVersion;
    private int gestureAlgorithmVersion;
    private int pcbAlgorithmVersion;
    /**
     * Stays null until setDetailVersion is called, and the getter returns whatever was stored,
     * null included.
     */
    private String detailVersion;

    public int getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The setters accept any int, negatives included, and check no range.
     */
    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getHrAlgorithmVersion() {
        return hrAlgorithmVersion;
    }

    public void setHrAlgorithmVersion(int hrAlgorithmVersion) {
        this.hrAlgorithmVersion = hrAlgorithmVersion;
    }

    public int getSleepAlgorithmVersion() {
        return sleepAlgorithmVersion;
    }

    public void setSleepAlgorithmVersion(int sleepAlgorithmVersion) {
        this.sleepAlgorithmVersion = sleepAlgorithmVersion;
    }

    public int getStepAlgorithmVersion() {
        return stepAlgorithmVersion;
    }

    public void setStepAlgorithmVersion(int stepAlgorithmVersion) {
        this.stepAlgorithmVersion = stepAlgorithmVersion;
    }

    public int getGestureAlgorithmVersion() {
        return gestureAlgorithmVersion;
    }

    public void setGestureAlgorithmVersion(int gestureAlgorithmVersion) {
        this.gestureAlgorithmVersion = gestureAlgorithmVersion;
    }

    public int getPcbAlgorithmVersion() {
        return pcbAlgorithmVersion;
    }

    public void setPcbAlgorithmVersion(int pcbAlgorithmVersion) {
        this.pcbAlgorithmVersion = pcbAlgorithmVersion;
    }

    public String getDetailVersion() {
        return detailVersion;
    }

    public void setDetailVersion(String detailVersion) {
        this.detailVersion = detailVersion;
    }
}
