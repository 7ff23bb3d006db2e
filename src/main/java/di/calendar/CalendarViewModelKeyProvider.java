/*
 * Supplies the calendar ViewModel class-name string as a Provider; get and resolveKey both pass
 * CalendarViewModelName's value through Preconditions.checkProvidesNotNull.
 */
package di.calendar;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class CalendarViewModelKeyProvider implements Provider<String> {

    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(CalendarViewModelName.provideClassName());
    }
    @Override
    public String get() {
        return resolveKey();
    }
}
