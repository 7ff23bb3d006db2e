/*
 * Holds one day of step records as a mutable bean: day totals, slot layout values and a list of
 * per-slot items. Each setter stores its value as given with no check. The totals are kept apart
 * from the items, so nothing recomputes totalSteps, totalCal, totalDistance or totalActiveTime
 * from the item values, and they can disagree if only one side is set.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * One day of step records: totals and per-slot items.
 */
public class TGStepData {
    private Date date;
    /**
     * minuteOffset and perMinute are stored only; this class does not use them to place items in
     * time.
     */
    private int minuteOffset;
    private int perMinute;
    /**
     * Neither itemCount nor packetCount is compared with items.size() here.
     */
    private int itemCount;
    private int packetCount;
    private int totalSteps;
    private int totalCal;
    private int totalDistance;
    private int totalActiveTime;
    private List<ItemBean> items;
    /**
     * Kept separately from the items; no item field feeds it.
     */
    private int standCount;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getMinuteOffset() {
        return minuteOffset;
    }

    public void setMinuteOffset(int minuteOffset) {
        this.minuteOffset = minuteOffset;
    }

    public int getPerMinute() {
        return perMinute;
    }

    public void setPerMinute(int perMinute) {
        this.perMinute = perMinute;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getTotalCal() {
        return totalCal;
    }

    public void setTotalCal(int totalCal) {
        this.totalCal = totalCal;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself; changes made to that list later show through getItems, and
     * null is accepted.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public int getStandCount() {
        return standCount;
    }

    public void setStandCount(int standCount) {
        this.standCount = standCount;
    }

    /**
     * One slot of the day; its mode and four amounts are plain ints, stored as given, and no total
     * is updated when they change.
     */
    public static class ItemBean {
        private int mode;
        private int stepCount;
        private int activeTime;
        private int calories;
        private int distance;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
            this.activeTime = activeTime;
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
    }
}
