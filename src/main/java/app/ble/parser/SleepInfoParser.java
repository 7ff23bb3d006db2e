/*
 * Turns 3-byte sleep records of state, hour and minute into a CRPSleepInfo with minute totals per
 * state and a detail entry per segment. Each record's time ends the segment opened by the previous
 * record, and that earlier record's state labels the segment. The loop therefore carries the last
 * state and start time forward.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSleepInfo;

import java.util.ArrayList;
import java.util.Calendar;

import logging.Logger;
import date.DateUtils;

public class SleepInfoParser {

    private SleepInfoParser() {
    }

    public static CRPSleepInfo parseSleepInfo(byte[] value, boolean hasOnlyOne) {
        CRPSleepInfo sleepInfo = new CRPSleepInfo();
        // Null input, or a length not divisible by 3, returns an empty CRPSleepInfo rather than
        // null.
        if (value == null || value.length % 3 != 0) {
            return sleepInfo;
        }
        int valueLength = value.length;
        byte[] bytes = new byte[3];
        int lastState = -1;
        byte startHour = 0;
        byte startMinute = 0;
        for (int i = 0; i < valueLength; i += 3) {
            System.arraycopy(value, i, bytes, 0, bytes.length);
            byte endHour = bytes[1];
            byte endMinute = bytes[2];
            int min = calculateMinutes(startHour, startMinute, endHour, endMinute);
            // The first record only opens a segment; the minutes computed from the initial 0:00
            // start are discarded.
            if (lastState >= 0) {
                addSleepSegment(sleepInfo, lastState, startHour, startMinute, endHour, endMinute, min);
            }
            lastState = bytes[0];
            // When hasOnlyOne is false and the final record's state is not 0, a last segment runs
            // from that record's time to the current hour and minute.
            if (!hasOnlyOne) {
                if (i == valueLength - 3) {
                    if (lastState != 0) {
                        int h = Integer.parseInt(DateUtils.formatNow("HH"));
                        int m = Integer.parseInt(DateUtils.formatNow("mm"));
                        min = calculateMinutes(endHour, endMinute, h, m);
                        addSleepSegment(sleepInfo, lastState, endHour, endMinute, h, m, min);
                    }
                }
            }

            Logger.info("state: " + lastState + " light: " + min);
            startHour = endHour;
            startMinute = endMinute;
        }
        int restfulTime = sleepInfo.getRestfulTime();
        int lightTime = sleepInfo.getLightTime();
        // Sober time (state 0) is left out of the total.
        sleepInfo.setTotalTime(restfulTime + lightTime);
        return sleepInfo;
    }

                public static void addSleepSegment(CRPSleepInfo sleepInfo, int state, int startHour,
                                               int startMinute, int endHour, int endMinute, int min) {
        // State 0 adds to sober time, 1 to light and 2 to restful. Any other state adds no minutes
        // but still gets a detail entry.
        switch (state) {
            case 0:
                sleepInfo.setSoberTime(sleepInfo.getSoberTime() + min);
                break;
            case 1:
                sleepInfo.setLightTime(sleepInfo.getLightTime() + min);
                break;
            case 2:
                sleepInfo.setRestfulTime(sleepInfo.getRestfulTime() + min);
                break;
            default:
                break;
        }

        CRPSleepInfo.DetailBean detail = createDetail(state, startHour, startMinute, endHour, endMinute, min);
        if (sleepInfo.getDetails() == null) {
            sleepInfo.setDetails(new ArrayList<>());
        }
        if (detail != null) {
            sleepInfo.getDetails().add(detail);
        }
    }

    public static CRPSleepInfo.DetailBean createDetail(int state, int beginHour, int beginMinute,
                                                            int endHour, int endMinute, int min) {
        CRPSleepInfo.DetailBean detailBean = new CRPSleepInfo.DetailBean();
        detailBean.setTotalTime(min);
        detailBean.setType(state);
        Calendar startTime = DateUtils.getCalendar(beginHour, beginMinute);
        Calendar endTime = DateUtils.getCalendar(endHour, endMinute);
        detailBean.setStartTime(startTime);
        detailBean.setEndTime(endTime);

        return detailBean;
    }

    public static int calculateMinutes(int startHour, int startMinute, int endHour, int endMinute) {
        int h = 0;
        // Crossing midnight adds 24 hours, so 23:30 to 01:15 gives (25 - 23) * 60 + 15 - 30 = 105.
        // Within one hour, an earlier end minute gives a negative result: 05:40 to 05:10 gives
        // -30.
        if (startHour > endHour) {
            endHour += 24;
        }
        h = endHour - startHour;
        return (h * 60) + endMinute - startMinute;
    }
}
