/*
 * Holds one heart-rate reading with systolic and diastolic pressure as plain ints, with no checks
 * or conversion.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 心跳信息
 */

public class HeartInfo {

    private int HeartInfoHR;          //心率
    private int HeartInfoSBP;         //SBP  高压
    private int HeartInfoDBP;         //DBP  低压

    /**
     * Values are stored through the setters exactly as passed. No validation links SBP to DBP.
     */
    public HeartInfo(int heartInfoHR, int heartInfoSBP, int heartInfoDBP) {
        setHeartInfoHR(heartInfoHR);
        setHeartInfoSBP(heartInfoSBP);
        setHeartInfoDBP(heartInfoDBP);
    }

    /**
     * All three readings stay 0 until set.
     */
    public HeartInfo() {
        super();
    }

    public int getHeartInfoDBP() {
        return HeartInfoDBP;
    }

    public int getHeartInfoHR() {
        return HeartInfoHR;
    }

    public int getHeartInfoSBP() {
        return HeartInfoSBP;
    }

    public void setHeartInfoDBP(int heartInfoDBP) {
        HeartInfoDBP = heartInfoDBP;
    }

    public void setHeartInfoHR(int heartInfoHR) {
        HeartInfoHR = heartInfoHR;
    }

    public void setHeartInfoSBP(int heartInfoSBP) {
        HeartInfoSBP = heartInfoSBP;
    }

    /**
     * Prints HR, SBP and DBP in that order.
     */
    @Override
    public String toString() {
        return "HeartInfo{" +
                "HeartInfoHR=" + HeartInfoHR +
                ", HeartInfoSBP=" + HeartInfoSBP +
                ", HeartInfoDBP=" + HeartInfoDBP +
                '}';
    }
}
