/*
 * Dagger module that provides the fully qualified CalendarViewModel class name as a plain String;
 * CalendarViewModelKeyProvider reads it.
 */
package di.calendar;

import dagger.Module;
import dagger.Provides;

@Module
public final class CalendarViewModelName {

    private CalendarViewModelName() {
        // This class is not publicly instantiable
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.frame.calendar.CalendarViewModel";
    }
}
