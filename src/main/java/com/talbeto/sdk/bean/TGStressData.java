/*
 * Carries one batch of stress samples for a day: an offset, a more-data flag, a date, a start time
 * and the sample list, each set through its setter with no checks.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * Stress samples of one day.
 */
public class TGStressData {
    private int offset;
    private boolean haveMoreData;
    private Date date;
    /**
     * An int with no unit fixed here; nothing in this class relates it to date or to the items'
     * times.
     */
    private int startTime;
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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Stores the list reference as given, so changes to that list show through getItems; null is
     * accepted.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean {
        /**
         * Both time fields are ints, so the largest value either holds is 2147483647; they are
         * stored independently and neither is derived from the other.
         */
        private int utcSeconds;
        private int timeSeconds;
        private int value;
        private int heartRate;

        public int getUtcSeconds() {
            return utcSeconds;
        }

        public void setUtcSeconds(int utcSeconds) {
            this.utcSeconds = utcSeconds;
        }

        public int getTimeSeconds() {
            return timeSeconds;
        }

        public void setTimeSeconds(int timeSeconds) {
            this.timeSeconds = timeSeconds;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
