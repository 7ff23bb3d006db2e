/*
 * Holds one swim workout: summary values for the whole swim and a list of per-segment items, plus
 * an offset and a more-data flag. Every field is a plain value set through its setter, with no
 * checks and no value derived from another.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * A swim workout.
 */
public class TGSyncSwim {
    private int offset;
    private boolean haveMoreData;
    private Date date;
    private int type;
    private int calories;
    /**
     * distance and confirmDistance are two separate fields; nothing here chooses between them or
     * keeps them equal.
     */
    private int distance;
    private int confirmDistance;
    /**
     * Not compared with items.size(); a caller may set either without the other.
     */
    private int trips;
    private int duration;
    /**
     * Stored as given, not averaged from the items' swolf values; the same holds for totalStrokes
     * against the items' strokesNum.
     */
    private int avgSwolf;
    private int totalStrokes;
    /**
     * Posture exists both here and on each item; the two are stored independently and neither is
     * set from the other.
     */
    private int posture;
    /**
     * An int with no unit fixed here; nothing here multiplies it by trips to give distance.
     */
    private int poolDistance;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getConfirmDistance() {
        return confirmDistance;
    }

    public void setConfirmDistance(int confirmDistance) {
        this.confirmDistance = confirmDistance;
    }

    public int getTrips() {
        return trips;
    }

    public void setTrips(int trips) {
        this.trips = trips;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAvgSwolf() {
        return avgSwolf;
    }

    public void setAvgSwolf(int avgSwolf) {
        this.avgSwolf = avgSwolf;
    }

    public int getTotalStrokes() {
        return totalStrokes;
    }

    public void setTotalStrokes(int totalStrokes) {
        this.totalStrokes = totalStrokes;
    }

    public int getPosture() {
        return posture;
    }

    public void setPosture(int posture) {
        this.posture = posture;
    }

    public int getPoolDistance() {
        return poolDistance;
    }

    public void setPoolDistance(int poolDistance) {
        this.poolDistance = poolDistance;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through getItems;
     * null is accepted.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One segment of the swim; its five ints are stored as given and no summary field is updated
     * when they change.
     */
    public static class ItemBean {
        private int swolf;
        private int posture;
        private int strokesNum;
        private int duration;
        private int distance;

        public int getSwolf() {
            return swolf;
        }

        public void setSwolf(int swolf) {
            this.swolf = swolf;
        }

        public int getPosture() {
            return posture;
        }

        public void setPosture(int posture) {
            this.posture = posture;
        }

        public int getStrokesNum() {
            return strokesNum;
        }

        public void setStrokesNum(int strokesNum) {
            this.strokesNum = strokesNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
