/*
 * Carries one batch of SpO2 samples for a day with a more-data flag and a date; unlike the other
 * sample batches here it has no offset field. Setters store values as given.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * SpO2 samples of one day.
 */
public class TGSyncSpo2 {
    private boolean haveMoreData;
    private Date date;
    private List<ItemBean> items;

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
     * Stores the list reference as given; later changes to that list show through getItems, and
     * null is accepted.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * Same four fields as the stress sample item but a separate class, so a value of one cannot be
     * passed where the other is expected.
     */
    public static class ItemBean {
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
