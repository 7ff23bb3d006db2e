/*
 * Holds one chart point as plain fields with getters and setters: its date, the count, lowest,
 * highest and average of its readings, a single value and minute offsets. drawChart in
 * SpoDetailsViewModel fills one from each SpoRespData.Chart and attaches it to the chart entry.
 * The page markers read it back for their time and value lines.
 */
package com.valrevo.spo.bean;

import com.valrevo.mvvm.base.bean.BaseBean;

/**
 * One blood-oxygen point of a chart: the readings of a span of minutes (day) or of a whole day /
 * month (its date), as count, min, max and avg; value is the single reading.
 */
public class SpoRecord implements BaseBean {
    private int year;
    private int month;
    private int day;
    /**
     * When count is above 1 and max exceeds min, the point is drawn as a bar and its marker shows
     * min-max.
     */
    private int count;
    private int min;
    private int max;
    private int avg;
    /**
     * drawChart sets this to the chart's value, or to avg when that value is 0 or below. The
     * marker shows it only when avg is 0.
     */
    private int value;
    private int preMinuteOffset;
    /**
     * The minute of the day, 0..1439, filled for day points only; the day marker prints 605 as
     * 10:05.
     */
    private int minute_offset;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPreMinuteOffset() {
        return preMinuteOffset;
    }

    public void setPreMinuteOffset(int preMinuteOffset) {
        this.preMinuteOffset = preMinuteOffset;
    }

    public int getMinute_offset() {
        return minute_offset;
    }

    public void setMinute_offset(int minute_offset) {
        this.minute_offset = minute_offset;
    }
}
