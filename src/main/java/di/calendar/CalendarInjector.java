/*
 * Declares one method that takes a CalendarActivity instance; implementations are not shown.
 */
package di.calendar;

import com.valrevo.frame.calendar.CalendarActivity;

public interface CalendarInjector {
    void injectCalendarActivity(CalendarActivity instance);
}
