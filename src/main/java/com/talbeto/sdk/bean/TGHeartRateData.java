/*
 * Holds one day of heart-rate data: the date, a resting value, paging counts, and a threshold and
 * minute total for each of five zones (warm-up, burn-fat, aerobic, anaerobic and limit). It also
 * holds a list of ItemBean samples, each an offset paired with a heart rate. Every field is set on
 * its own through a setter, so the counts, zone totals and sample list agree only if the caller
 * keeps them in step.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * One day of heart-rate records with the time spent in each zone.
 */
public class TGHeartRateData {
    private Date date;
    /**
     * This is a plain int with no link to the offsets inside the items; nothing here adds one to
     * the other.
     */
    private int minuteOffset;
    private int silentHr;
    /**
     * This count is set separately from items, so nothing keeps it equal to items.size(). Either
     * one may be 0 or null while the other is not.
     */
    private int itemCount;
    private int packetCount;
    /**
     * Each zone has a threshold field and a minutes field, declared out of zone order. No code
     * here checks that the thresholds rise from warm-up to limit, or that the minutes add up to
     * any total.
     */
    private int burnFatThreshold;
    private int aerobicThreshold;
    private int limitThreshold;
    private int burnFatMinutes;
    private int aerobicMinutes;
    private int limitMinutes;
    private int warmUpThreshold;
    private int warmUpMinutes;
    private int anaerobicThreshold;
    private int anaerobicMinutes;
    /**
     * The sample list is stored and returned by reference with no copy. It is null until set, so
     * check it before looping.
     */
    private List<ItemBean> items;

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

    public int getSilentHr() {
        return silentHr;
    }

    public void setSilentHr(int silentHr) {
        this.silentHr = silentHr;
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

    public int getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public int getLimitThreshold() {
        return limitThreshold;
    }

    public void setLimitThreshold(int limitThreshold) {
        this.limitThreshold = limitThreshold;
    }

    public int getBurnFatMinutes() {
        return burnFatMinutes;
    }

    public void setBurnFatMinutes(int burnFatMinutes) {
        this.burnFatMinutes = burnFatMinutes;
    }

    public int getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(int aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public int getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(int limitMinutes) {
        this.limitMinutes = limitMinutes;
    }

    public int getWarmUpThreshold() {
        return warmUpThreshold;
    }

    public void setWarmUpThreshold(int warmUpThreshold) {
        this.warmUpThreshold = warmUpThreshold;
    }

    public int getWarmUpMinutes() {
        return warmUpMinutes;
    }

    public void setWarmUpMinutes(int warmUpMinutes) {
        this.warmUpMinutes = warmUpMinutes;
    }

    public int getAnaerobicThreshold() {
        return anaerobicThreshold;
    }

    public void setAnaerobicThreshold(int anaerobicThreshold) {
        this.anaerobicThreshold = anaerobicThreshold;
    }

    public int getAnaerobicMinutes() {
        return anaerobicMinutes;
    }

    public void setAnaerobicMinutes(int anaerobicMinutes) {
        this.anaerobicMinutes = anaerobicMinutes;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * A static nested class, so it can be created without an outer TGHeartRateData. Both fields
     * default to 0.
     */
    public static class ItemBean {
        /**
         * Leaves offset and heartRate at 0 so they can be filled later through the setters.
         */
        public ItemBean() {
        }

        /**
         * @param offset minutes since the previous sample
         */
        public ItemBean(int offset, int heartRate) {
            // Stores both arguments with no range check. Following the documented meaning, samples
            // with offsets 0, 5 and 5 fall at minutes 0, 5 and 10 from the first sample.
            this.offset = offset;
            this.heartRate = heartRate;
        }

        private int offset;
        private int heartRate;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
