/*
 * Carries one batch of live workout samples: an offset, a more-data flag, a date and a list of
 * per-sample items, all set through setters with no checks.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * Real-time workout samples.
 */
public class TGSportRealTimeData {
    /**
     * Offset and haveMoreData are only stored here; this class does not page or request the next
     * batch itself.
     */
    private int offset;
    private boolean haveMoreData;
    private Date date;
    private List<ItemBean> items;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isHaveMoreData() {
        return haveMoreData;
    }

    public void setHaveMoreData(boolean haveMoreData) {
        this.haveMoreData = haveMoreData;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Stores the given list reference, not a copy; null is accepted and returned as is by
     * getItems.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One sample; its four ints are independent and none is derived from another here.
     */
    public static class ItemBean {
        private int heartRate;
        private int pace;
        private int speed;
        private int swolf;

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public int getPace() {
            return pace;
        }

        public void setPace(int pace) {
            this.pace = pace;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getSwolf() {
            return swolf;
        }

        public void setSwolf(int swolf) {
            this.swolf = swolf;
        }
    }
}
