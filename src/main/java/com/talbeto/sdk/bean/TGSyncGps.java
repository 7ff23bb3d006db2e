/*
 * Carries one batch of workout GPS points with an offset, a more-data flag and a date; the points
 * are held as a list of the workout record's Gps type.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * GPS points of a workout.
 */
public class TGSyncGps {
    private int offset;
    private boolean haveMoreData;
    private Date date;
    private List<TGWorkoutRecord.Gps> items;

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

    public List<TGWorkoutRecord.Gps> getItems() {
        return items;
    }

    public void setItems(List<TGWorkoutRecord.Gps> items) {
        this.items = items;
    }

    /**
     * Adds no members to its parent, so an instance can go into items wherever a
     * TGWorkoutRecord.Gps is expected.
     */
    public static class ItemBean extends TGWorkoutRecord.Gps {
    }
}
