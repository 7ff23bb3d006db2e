/*
 * Dagger module whose abstract @Binds method makes a CalendarViewModel available wherever a
 * ViewModel is requested; Dagger generates the implementation.
 */
package di.calendar;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.calendar.CalendarViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CalendarViewModelModule {

    private CalendarViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final CalendarViewModel viewModel);

}
