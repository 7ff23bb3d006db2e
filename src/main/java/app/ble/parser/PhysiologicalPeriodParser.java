/*
 * Builds a CRPPhysiologcalPeriodInfo from a period-settings byte array, covering reminder flags,
 * period lengths, start date and reminder time.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;

import java.util.Calendar;

public class PhysiologicalPeriodParser {
    private PhysiologicalPeriodParser() {
    }

    public static CRPPhysiologcalPeriodInfo parsePeriodInfo(byte[] value) {
        // At least 14 bytes are required, though only bytes 0 and 2 to 7 are read.
        if (value == null || value.length < 0x0E) {
            return null;
        }
        CRPPhysiologcalPeriodInfo physiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
        byte footFlag = value[0];
        // Bits 0 to 3 of byte 0 enable the menstrual, ovulation, ovulation-day and ovulation-end
        // reminders; a clear bit leaves the field at its default.
        if ((footFlag & 1) == 1) {
            physiologcalPeriodInfo.setMenstrualReminder(true);
        }
        if ((footFlag & 2) == 2) {
            physiologcalPeriodInfo.setOvulationReminder(true);
        }
        if ((footFlag & 4) == 4) {
            physiologcalPeriodInfo.setOvulationDayReminder(true);
        }
        if ((footFlag & 8) == 8) {
            physiologcalPeriodInfo.setOvulationEndReminder(true);
        }

        physiologcalPeriodInfo.setPhysiologcalPeriod(value[2]);
        physiologcalPeriodInfo.setMenstrualPeriod(value[3]);

        Calendar calendar = Calendar.getInstance();
        // Month and day are set on the current calendar, so year and time of day come from now.
        // Calendar counts months from 0.
        calendar.set(Calendar.MONTH, value[4]);
        calendar.set(Calendar.DAY_OF_MONTH, value[5]);
        physiologcalPeriodInfo.setStartDate(calendar.getTime());

        physiologcalPeriodInfo.setReminderHour(value[6]);
        physiologcalPeriodInfo.setReminderMinute(value[7]);
        return physiologcalPeriodInfo;
    }
}
