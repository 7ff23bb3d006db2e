/*
 * Holds five bracelet setting switches: time format, unit system, lift-wrist screen wake,
 * continuous heart-rate checking and do-not-disturb. The fields are public Boolean wrappers, so
 * each can be null when the no-argument constructor is used or a setter is given null.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 设置开关
 */
public class SwitchInfo {
    /**
     * 时间格式,true:12小时制，false：24小时制
     */
    public Boolean timeFormat;
    /**
     * 单位换算，公制:英制
     */
    public Boolean unitProduction;
    /**
     * 抬腕亮屏
     */
    public Boolean liftTheWrist;
    /**
     * 持续心率检测
     */
    public Boolean continuousHR;  //持续心率开关


    /**
     * 勿扰模式,是否支持，
     */
    public Boolean dontDisturb;


    /**
     * Takes primitive booleans, which are autoboxed, so all five fields are non-null after this
     * constructor.
     */
    public SwitchInfo(boolean timeFormat, boolean unitProduction, boolean liftTheWrist, boolean continuousHR, boolean dontDisturb) {
        setTimeFormat(timeFormat);
        setUnitProduction(unitProduction);
        setLiftTheWrist(liftTheWrist);
        setContinuousHR(continuousHR);


        setDontDisturb(dontDisturb);
    }

    /**
     * Returns a Boolean that may be null. Unboxing a null into a boolean throws
     * NullPointerException.
     */
    public Boolean getContinuousHR() {
        return continuousHR;
    }

    public Boolean getDontDisturb() {
        return dontDisturb;
    }

    public Boolean getLiftTheWrist() {
        return liftTheWrist;
    }

    public Boolean getTimeFormat() {
        return timeFormat;
    }

    public Boolean getUnitProduction() {
        return unitProduction;
    }

    public void setContinuousHR(Boolean continuousHR) {
        this.continuousHR = continuousHR;
    }

    public void setDontDisturb(Boolean dontDisturb) {
        this.dontDisturb = dontDisturb;
    }

    public void setLiftTheWrist(Boolean liftTheWrist) {
        this.liftTheWrist = liftTheWrist;
    }

    public void setTimeFormat(Boolean timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setUnitProduction(Boolean unitProduction) {
        this.unitProduction = unitProduction;
    }

    @Override
    public String toString() {
        return "SwitchInfo{" +
                "timeFormat=" + timeFormat +
                ", unitProduction=" + unitProduction +
                ", liftTheWrist=" + liftTheWrist +
                ", continuousHR=" + continuousHR +
                ", dontDisturb=" + dontDisturb +
                '}';
    }

    /**
     * Leaves all five switches null, not false.
     */
    public SwitchInfo() {
        super();
    }
}
