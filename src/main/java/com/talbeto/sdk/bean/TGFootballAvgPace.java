/*
 * Holds one batch of pace samples as a list of integers, together with the date, an offset and a
 * flag for whether more batches follow.
 */
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

/**
 * Football average pace data set.
 */
public class TGFootballAvgPace {
    private int offset;
    private boolean haveMoreData;
    private Date date;
    /**
     * The list is stored and returned by reference with no copy, so callers share it. It is null
     * until set.
     */
    private List<Integer> items;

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

    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }
}
