/*
 * Holds one batch of track points for a workout: an offset, a date, a flag for whether more
 * batches follow, and a list of ItemBean points. Each point carries its own offset, a longitude
 * and latitude as doubles, and heart rate, speed, distance and step counts as ints. The outer
 * fields and the list are set separately, with no check that they agree.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * Track points of a workout.
 */
public class TGKeepTrack {
    private int offset;
    private boolean haveMoreData;
    private Date date;
    /**
     * Stored and returned by reference with no copy, and null until set.
     */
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

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * A static nested class, so points can be built without an outer TGKeepTrack. Every field
     * defaults to 0.
     */
    public static class ItemBean {
        /**
         * This point offset is separate from the outer offset, and nothing here links the two.
         */
        private int offset;
        /**
         * Longitude is declared before latitude and both are plain doubles, so the compiler cannot
         * catch arguments passed in the wrong order. Doubles keep fractional degrees, which the
         * int fields below would drop.
         */
        private double longitude;
        private double latitude;
        private int heartRate;
        /**
         * Speed, distance and steps are ints with no unit fixed in this class, so any fractional
         * part must be dropped before they are set.
         */
        private int speed;
        private int distance;
        private int steps;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }
    }
}
