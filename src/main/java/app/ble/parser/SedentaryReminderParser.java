/*
 * Reads the sedentary reminder's period, steps, start hour and end hour from bytes 0 to 3, in that
 * order.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;

import util.ByteUtils;

public class SedentaryReminderParser {
    private SedentaryReminderParser() {
    }

    public static CRPSedentaryReminderPeriodInfo parseSedentaryReminder(byte[] value) {
        // Only null or empty input is rejected, so callers must supply at least four bytes.
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        CRPSedentaryReminderPeriodInfo reminderPeriodInfo = new CRPSedentaryReminderPeriodInfo();
        reminderPeriodInfo.setPeriod(value[0]);
        reminderPeriodInfo.setSteps(value[1]);
        reminderPeriodInfo.setStartHour(value[2]);
        reminderPeriodInfo.setEndHour(value[3]);
        return reminderPeriodInfo;
    }
}
