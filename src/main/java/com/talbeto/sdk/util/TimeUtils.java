/*
 * Turns the date fields and UTC second counts the watch reports into Dates in the device's time
 * zone, and reads fields back out. The fromX methods and toDate(year, month, day) all end in
 * dateTimeOf, so the same fields always build the same Date.
 */
package com.talbeto.sdk.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the records the watch sends. Months are 1-based on the wire.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static Date dateTimeOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds taken from the current time, so equal fields give equal
        // Dates.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    public static Date dateOf(int year, int month, int day) {
        return dateTimeOf(year, month, day, 0, 0, 0);
    }

    public static Date toDate(int year, int month, int day) {
        return dateOf(year, month, day);
    }

    /**
     * UTC seconds to a date.
     */
    public static Date toDate(int utcSeconds) {
        // The mask reads the value as unsigned: -1 becomes 4294967295 seconds, not a date before
        // 1970.
        return new Date((utcSeconds & 0xFFFFFFFFL) * 1000L);
    }

    /**
     * UTC seconds to seconds since local midnight of that day.
     */
    public static int toTimeSeconds(int utcSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(utcSeconds));
        // Uses the default time zone; a fix at 13:05:07 local time gives 13*3600 + 5*60 + 7 =
        // 47107.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }

    public static Date fromDate(int year, int month, int day) {
        return dateOf(year, month, day);
    }

    public static Date fromDateMinute(int year, int month, int day, int hour, int minute) {
        return dateTimeOf(year, month, day, hour, minute, 0);
    }

    public static Date fromDateTime(int year, int month, int day, int hour, int minute, int second) {
        return dateTimeOf(year, month, day, hour, minute, second);
    }

    /**
     * Year of the date; a null date gives 0, as do month and day below.
     */
    public static int getYear(Date date) {
        return field(date, Calendar.YEAR, 0);
    }

    public static int getMonth(Date date) {
        // Calendar months start at 0, so adding 1 turns March (2) back into the wire's 3.
        return field(date, Calendar.MONTH, 1);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH, 0);
    }

    private static int field(Date date, int field, int add) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field) + add;
    }
}
