/*
 * Contract for the month adapter's controller: it supplies month count and earliest date and
 * receives selected days.
 */
package com.valrevo.calendarview;

import java.util.Calendar;

public interface DayPickerController
{

    //返回月视图总数
    int getMonthCount();

    Calendar getMinDate();


    void onDaysSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> days);

    void setSelectedDate(int year, int month, int day);
}
