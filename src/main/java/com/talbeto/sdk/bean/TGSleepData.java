/*
 * Gathers one night's sleep summary and its stage list into a mutable bean that is filled field by
 * field through setters. The totals, the counts and the items list are stored independently: no
 * method derives one from another, so totalMinute need not equal the sum of the item durations,
 * and itemCount need not match items.size(). Setters store values as given without checks.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * One night of sleep.
 */
public class TGSleepData {
    /**
     * The day the record belongs to; the Date object is kept by reference, so later changes to it
     * show through getDate.
     */
    private Date date;
    /**
     * End of sleep as separate hour and minute ints; no field here holds a start time.
     */
    private int endHour;
    private int endMinute;
    private int totalMinute;
    private int sleepMinute;
    private int itemCount;
    /**
     * Stored alongside itemCount; nothing in this class uses either value to size or check items.
     */
    private int packetCount;
    private int lightCount;
    private int deepCount;
    private int wakeCount;
    private int lightMinute;
    private int deepMinute;
    private int sleepScore;
    private int eyeMoveCount;
    private int eyeMoveMinute;
    private List<ItemBean> items;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getTotalMinute() {
        return totalMinute;
    }

    public void setTotalMinute(int totalMinute) {
        this.totalMinute = totalMinute;
    }

    public int getSleepMinute() {
        return sleepMinute;
    }

    public void setSleepMinute(int sleepMinute) {
        this.sleepMinute = sleepMinute;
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

    public int getLightCount() {
        return lightCount;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public int getDeepCount() {
        return deepCount;
    }

    public void setDeepCount(int deepCount) {
        this.deepCount = deepCount;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    public int getLightMinute() {
        return lightMinute;
    }

    public void setLightMinute(int lightMinute) {
        this.lightMinute = lightMinute;
    }

    public int getDeepMinute() {
        return deepMinute;
    }

    public void setDeepMinute(int deepMinute) {
        this.deepMinute = deepMinute;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getEyeMoveCount() {
        return eyeMoveCount;
    }

    public void setEyeMoveCount(int eyeMoveCount) {
        this.eyeMoveCount = eyeMoveCount;
    }

    public int getEyeMoveMinute() {
        return eyeMoveMinute;
    }

    public void setEyeMoveMinute(int eyeMoveMinute) {
        this.eyeMoveMinute = eyeMoveMinute;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, not a copy, and null is accepted; getItems then returns that
     * same list or null.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One entry of the stage list: a status code with its duration, both plain ints with no range
     * check; which codes occur is not fixed here.
     */
    public static class ItemBean {
        private int status;
        private int duration;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
