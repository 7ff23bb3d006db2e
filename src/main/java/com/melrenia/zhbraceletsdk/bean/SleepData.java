// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (SleepInfo), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 一段睡眠
 */
public class SleepData {

    /**
     * 开始时间 (HH:mm)
     */
    private String SleepStartTime;

    /**
     * 类型: 0 清醒, 1 浅睡, 2 深睡
     */
    private int SleepType;

    /**
     * 时长 (分钟)
     */
    private int SleepDuration;

    public SleepData(String sleepStartTime, int sleepType, int sleepDuration) {
        setSleepStartTime(sleepStartTime);
        setSleepType(sleepType);
        setSleepDuration(sleepDuration);
    }

    public SleepData() {
        super();
    }

    public String getSleepStartTime() {
        return SleepStartTime;
    }

    public void setSleepStartTime(String sleepStartTime) {
        SleepStartTime = sleepStartTime;
    }

    public int getSleepType() {
        return SleepType;
    }

    public void setSleepType(int sleepType) {
        SleepType = sleepType;
    }

    public int getSleepDuration() {
        return SleepDuration;
    }

    public void setSleepDuration(int sleepDuration) {
        SleepDuration = sleepDuration;
    }

    @Override
    public String toString() {
        return "SleepData{" +
                "SleepStartTime='" + SleepStartTime + '\'' +
                ", SleepType=" + SleepType +
                ", SleepDuration=" + SleepDuration +
                '}';
    }
}
