/*
 * Holds one reminder's settings as plain fields: an id, an on/off switch, a date and a time of
 * day, repeat rules by weekday, month or year, and the reminder text. Each setter stores its value
 * as given and each getter returns it unchanged. Nothing here ties the three repeat rules to each
 * other or checks the date.
 */
package com.talbeto.sdk.bean;

/**
 * A calendar reminder. month is zero-based; weekRepeat runs Monday (0) to Sunday (6).
 */
public class TGEventReminder {
    private int id;
    private boolean enable;
    /**
     * The date and time fields start at 0 and accept any int. A month of 12, or day 31 in a
     * shorter month, is kept as is.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * The getter returns the same array the setter received, not a copy, so a change made through
     * either reference shows in both. The array length is not checked against seven, and the field
     * is null until set.
     */
    private boolean[] weekRepeat;
    private boolean monthRepeat;
    private boolean yearRepeat;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    public boolean isMonthRepeat() {
        return monthRepeat;
    }

    public void setMonthRepeat(boolean monthRepeat) {
        this.monthRepeat = monthRepeat;
    }

    public boolean isYearRepeat() {
        return yearRepeat;
    }

    public void setYearRepeat(boolean yearRepeat) {
        this.yearRepeat = yearRepeat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
