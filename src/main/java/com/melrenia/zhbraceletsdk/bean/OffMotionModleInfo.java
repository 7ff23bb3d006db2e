// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ListenerDispatcher.notifyOffMotionModels, DataCallbackAdapter.onOffMotionList), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 离线运动记录
 */
public class OffMotionModleInfo {

    /**
     * 开始时间 (yyyy-MM-dd HH:mm)
     */
    private String OffMotionDate;

    /**
     * 运动类型
     */
    private int OffMotionType;

    /**
     * 时长 (秒)
     */
    private int OffMotionDuration;

    /**
     * 步数
     */
    private int OffMotionStep;

    /**
     * 距离 (米)
     */
    private int OffMotionDistance;

    /**
     * 卡路里 (千卡)
     */
    private int OffMotionCalorie;

    /**
     * 平均心率
     */
    private int OffMotionHeart;

    /**
     * Arguments come in field order: date, type, duration, step, distance, calorie, heart; the
     * last six are all int, so swapping two of them still compiles and stores the values in the
     * wrong fields.
     */
    public OffMotionModleInfo(String offMotionDate, int offMotionType, int offMotionDuration, int offMotionStep, int offMotionDistance, int offMotionCalorie, int offMotionHeart) {
        setOffMotionDate(offMotionDate);
        setOffMotionType(offMotionType);
        setOffMotionDuration(offMotionDuration);
        setOffMotionStep(offMotionStep);
        setOffMotionDistance(offMotionDistance);
        setOffMotionCalorie(offMotionCalorie);
        setOffMotionHeart(offMotionHeart);
    }

    /**
     * Leaves OffMotionDate null and all six int fields at 0.
     */
    public OffMotionModleInfo() {
        super();
    }

    public String getOffMotionDate() {
        return OffMotionDate;
    }

    /**
     * The date is kept as the raw string; nothing here parses it, so a value not in the yyyy-MM-dd
     * HH:mm form is stored unchanged.
     */
    public void setOffMotionDate(String offMotionDate) {
        OffMotionDate = offMotionDate;
    }

    public int getOffMotionType() {
        return OffMotionType;
    }

    /**
     * The type code is stored as given; this class holds no table of what each number means.
     */
    public void setOffMotionType(int offMotionType) {
        OffMotionType = offMotionType;
    }

    public int getOffMotionDuration() {
        return OffMotionDuration;
    }

    /**
     * Duration, distance and calorie are ints, so any fractional value has to be dropped or
     * rounded by the caller before it gets here.
     */
    public void setOffMotionDuration(int offMotionDuration) {
        OffMotionDuration = offMotionDuration;
    }

    public int getOffMotionStep() {
        return OffMotionStep;
    }

    public void setOffMotionStep(int offMotionStep) {
        OffMotionStep = offMotionStep;
    }

    public int getOffMotionDistance() {
        return OffMotionDistance;
    }

    public void setOffMotionDistance(int offMotionDistance) {
        OffMotionDistance = offMotionDistance;
    }

    public int getOffMotionCalorie() {
        return OffMotionCalorie;
    }

    public void setOffMotionCalorie(int offMotionCalorie) {
        OffMotionCalorie = offMotionCalorie;
    }

    /**
     * A 0 from the no-arg constructor looks the same as a recorded average heart rate of 0.
     */
    public int getOffMotionHeart() {
        return OffMotionHeart;
    }

    public void setOffMotionHeart(int offMotionHeart) {
        OffMotionHeart = offMotionHeart;
    }

    /**
     * Quotes the date in single quotes and prints the rest bare; a default instance prints
     * OffMotionModleInfo{OffMotionDate='null', OffMotionType=0, OffMotionDuration=0,
     * OffMotionStep=0, OffMotionDistance=0, OffMotionCalorie=0, OffMotionHeart=0}.
     */
    @Override
    public String toString() {
        return "OffMotionModleInfo{" +
                "OffMotionDate='" + OffMotionDate + '\'' +
                ", OffMotionType=" + OffMotionType +
                ", OffMotionDuration=" + OffMotionDuration +
                ", OffMotionStep=" + OffMotionStep +
                ", OffMotionDistance=" + OffMotionDistance +
                ", OffMotionCalorie=" + OffMotionCalorie +
                ", OffMotionHeart=" + OffMotionHeart +
                '}';
    }
}
