/*
 * Plain holder for a breathing session's start, duration, average stress and heart rate, with a
 * list of per-sample items; the setters store what they are given and compute nothing.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * One breathing-training session.
 */
public class TGBreathTrain {
    /**
     * startUtcTime and startTime are set separately and neither setter updates the other, so a
     * reader that needs both must have both filled.
     */
    private int startUtcTime;
    private Date startTime;
    private int duration;
    private int avgStress;
    private int avgHr;
    /**
     * The setter keeps the given list itself, so later changes to that list show up here; it is
     * null until set.
     */
    private List<ItemBean> items;

    public int getStartUtcTime() {
        return startUtcTime;
    }

    public void setStartUtcTime(int startUtcTime) {
        this.startUtcTime = startUtcTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(int avgStress) {
        this.avgStress = avgStress;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One sample: the stress value and heart rate at an offset into the session.
     */
    public static class ItemBean {
        private int offset;
        private int stressValue;
        private int heartRate;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getStressValue() {
            return stressValue;
        }

        public void setStressValue(int stressValue) {
            this.stressValue = stressValue;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
