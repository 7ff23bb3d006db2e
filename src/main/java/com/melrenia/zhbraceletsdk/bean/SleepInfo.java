/*
 * Holds one night's sleep summary. It has a date string, total, deep, light and awake times, the
 * number of wake-ups, a list of SleepData entries, an overall TotalTime and a score. Every value
 * is stored as given; nothing here derives one value from another or checks that deep plus light
 * adds up to the total.
 */
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

/**
 * 睡眠信息
 */

public class SleepInfo {

    /**
     * 当前睡眠日期
     */
    private String SleepDate;
    /**
     * 睡眠时间
     */
    private int SleepTotalTime;           //睡眠时间
    /**
     * 深睡时间
     */
    private int SleepDeepTime;            //深睡时间
    /**
     * 浅睡时间
     */
    private int SleepLightTime;           //浅睡时间
    /**
     * 醒来时间
     */
    private int SleepStayupTime;          //醒来时间
    /**
     * 醒来次数
     */
    private int SleepWakingNumber;       //醒来次数

    /**
     * 开始时间、结束时间
     */
    private List<SleepData> SleepData;

    /**
     * 总的时间，比如，31次*3分钟
     */
    private int TotalTime;

    /**
     * Sleep score as passed in, with no range check.
     */
    private int sleepScore;


    /**
     * Takes nine values in the order listed and stores each through its setter. The SleepData list
     * is kept by reference, not copied.
     */
    public SleepInfo(String sleepDate, int sleepTotalTime, int sleepDeepTime, int sleepLightTime, int sleepStayupTime, int sleepWakingNumber, List<SleepData> sleepData, int totalTime, int sleepScore) {
        setSleepDate(sleepDate);
        setSleepTotalTime(sleepTotalTime);
        setSleepDeepTime(sleepDeepTime);
        setSleepLightTime(sleepLightTime);
        setSleepStayupTime(sleepStayupTime);
        setSleepWakingNumber(sleepWakingNumber);
        setSleepData(sleepData);
        setTotalTime(totalTime);
        setSleepScore(sleepScore);
    }

    /**
     * Leaves the date and SleepData list null and every number 0. Callers reading the list after
     * this constructor must handle null.
     */
    public SleepInfo() {
        super();
    }

    /**
     * Returns the stored list itself, so changes through it change this object.
     */
    public List<SleepData> getSleepData() {
        return SleepData;
    }

    public String getSleepDate() {
        return SleepDate;
    }

    public int getSleepDeepTime() {
        return SleepDeepTime;
    }

    public int getSleepLightTime() {
        return SleepLightTime;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public int getSleepStayupTime() {
        return SleepStayupTime;
    }

    public int getSleepTotalTime() {
        return SleepTotalTime;
    }

    public int getSleepWakingNumber() {
        return SleepWakingNumber;
    }

    /**
     * The value passed to the constructor or setTotalTime. It is not computed from SleepData.
     */
    public int getTotalTime() {
        return TotalTime;
    }

    public void setSleepData(List<SleepData> sleepData) {
        SleepData = sleepData;
    }

    public void setSleepDate(String sleepDate) {
        SleepDate = sleepDate;
    }

    public void setSleepDeepTime(int sleepDeepTime) {
        SleepDeepTime = sleepDeepTime;
    }

    public void setSleepLightTime(int sleepLightTime) {
        SleepLightTime = sleepLightTime;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setSleepStayupTime(int sleepStayupTime) {
        SleepStayupTime = sleepStayupTime;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        SleepTotalTime = sleepTotalTime;
    }

    public void setSleepWakingNumber(int sleepWakingNumber) {
        SleepWakingNumber = sleepWakingNumber;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    /**
     * The SleepData entries print through the list's toString. A null list prints as null.
     */
    @Override
    public String toString() {
        return "SleepInfo{" +
                "SleepDate='" + SleepDate + '\'' +
                ", SleepTotalTime=" + SleepTotalTime +
                ", SleepDeepTime=" + SleepDeepTime +
                ", SleepLightTime=" + SleepLightTime +
                ", SleepStayupTime=" + SleepStayupTime +
                ", SleepWakingNumber=" + SleepWakingNumber +
                ", SleepData=" + SleepData +
                ", TotalTime=" + TotalTime +
                ", sleepScore=" + sleepScore +
                '}';
    }
}
