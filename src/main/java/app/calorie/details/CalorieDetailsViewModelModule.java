/*
 * Dagger module that binds CalorieDetailsViewModel to the ViewModel type, so a request for
 * ViewModel receives a CalorieDetailsViewModel.
 */
package app.calorie.details;

import androidx.lifecycle.ViewModel;

import com.valrevo.calorie.CalorieDetailsViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CalorieDetailsViewModelModule {

    private CalorieDetailsViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(CalorieDetailsViewModel viewModel);
}
