/*
 * Holds one day's motion summary: the date string, total calories, distance and steps. It also
 * holds up to three lists of detail data. The lists are raw List types, so their element types are
 * not fixed here.
 */
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

/**
 * 运动信息
 */

public class MotionInfo {

    /**
     * 当前日期
     */
    private String MotionDate;
    /**
     * 总卡路里
     */
    private float MotionCalorie;
    /**
     * 总距离
     */
    private float MotionDistance;
    /**
     * 总步数
     */
    private int MotionStep;
    /**
     * 运动数据集合
     */
    private List MotionData;

    //卡路里集合
    private List calorieList;

    //里程集合
    private List distanceList;

    /**
     * Assigns the fields directly instead of through the setters. Each list stored is the caller's
     * own reference, so later changes to those lists show up in this object.
     */
    public MotionInfo(String motionDate, float motionCalorie, float motionDistance, int motionStep, List motionData, List calorieList, List distanceList) {
        MotionDate = motionDate;
        MotionCalorie = motionCalorie;
        MotionDistance = motionDistance;
        MotionStep = motionStep;
        MotionData = motionData;
        this.calorieList = calorieList;
        this.distanceList = distanceList;
    }

    /**
     * Leaves calorieList and distanceList null. Code reading them after this constructor must
     * handle null.
     */
    public MotionInfo(String motionDate, float motionCalorie, float motionDistance, int motionStep, List motionData) {
        setMotionDate(motionDate);
        setMotionCalorie(motionCalorie);
        setMotionDistance(motionDistance);
        setMotionStep(motionStep);
        setMotionData(motionData);
    }

    /**
     * Leaves every field at its default: all lists and the date null, all numbers 0.
     */
    public MotionInfo() {
        super();
    }

    /**
     * Returns the stored reference itself, so changing it changes this object's data.
     */
    public List getCalorieList() {
        return calorieList;
    }

    public List getDistanceList() {
        return distanceList;
    }

    public float getMotionCalorie() {
        return MotionCalorie;
    }

    public List getMotionData() {
        return MotionData;
    }

    public String getMotionDate() {
        return MotionDate;
    }

    public float getMotionDistance() {
        return MotionDistance;
    }

    public int getMotionStep() {
        return MotionStep;
    }

    public void setCalorieList(List calorieList) {
        this.calorieList = calorieList;
    }

    public void setDistanceList(List distanceList) {
        this.distanceList = distanceList;
    }

    public void setMotionCalorie(float motionCalorie) {
        MotionCalorie = motionCalorie;
    }

    public void setMotionData(List motionData) {
        MotionData = motionData;
    }

    public void setMotionDate(String motionDate) {
        MotionDate = motionDate;
    }

    public void setMotionDistance(float motionDistance) {
        MotionDistance = motionDistance;
    }

    public void setMotionStep(int motionStep) {
        MotionStep = motionStep;
    }

    /**
     * Lists print through their own toString. Null lists print as null.
     */
    @Override
    public String toString() {
        return "MotionInfo{" +
                "MotionDate='" + MotionDate + '\'' +
                ", MotionCalorie=" + MotionCalorie +
                ", MotionDistance=" + MotionDistance +
                ", MotionStep=" + MotionStep +
                ", MotionData=" + MotionData +
                ", calorieList=" + calorieList +
                ", distanceList=" + distanceList +
                '}';
    }
}
