// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.Date;

/**
 * Menstrual-cycle settings: cycle and period length in days, the start of the last period, the
 * reminder's hour and minute and which reminders are on. ("Physiologcal" is the SDK's own spelling.)
 */
public class CRPPhysiologcalPeriodInfo {
    private int physiologcalPeriod;
    private int menstrualPeriod;
    private Date startDate;
    private int reminderHour;
    private int reminderMinute;
    private boolean menstrualReminder;
    private boolean ovulationReminder;
    private boolean ovulationDayReminder;
    private boolean ovulationEndReminder;

    public int getPhysiologcalPeriod() {
        return physiologcalPeriod;
    }

    public void setPhysiologcalPeriod(int physiologcalPeriod) {
        this.physiologcalPeriod = physiologcalPeriod;
    }

    public int getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public void setMenstrualPeriod(int menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getReminderHour() {
        return reminderHour;
    }

    public void setReminderHour(int reminderHour) {
        this.reminderHour = reminderHour;
    }

    public void setReminderMinute(int reminderMinute) {
        this.reminderMinute = reminderMinute;
    }

    public boolean isMenstrualReminder() {
        return menstrualReminder;
    }

    public void setMenstrualReminder(boolean menstrualReminder) {
        this.menstrualReminder = menstrualReminder;
    }

    public boolean isOvulationReminder() {
        return ovulationReminder;
    }

    public void setOvulationReminder(boolean ovulationReminder) {
        this.ovulationReminder = ovulationReminder;
    }

    public boolean isOvulationDayReminder() {
        return ovulationDayReminder;
    }

    public void setOvulationDayReminder(boolean ovulationDayReminder) {
        this.ovulationDayReminder = ovulationDayReminder;
    }

    public boolean isOvulationEndReminder() {
        return ovulationEndReminder;
    }

    public void setOvulationEndReminder(boolean ovulationEndReminder) {
        this.ovulationEndReminder = ovulationEndReminder;
    }
}
