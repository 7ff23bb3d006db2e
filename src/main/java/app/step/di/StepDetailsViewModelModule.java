package app.step.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.step.StepDetailsViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the StepDetailsViewModel as a ViewModel.
 */

@Module
public abstract class StepDetailsViewModelModule {

    private StepDetailsViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to StepDetailsViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(StepDetailsViewModel viewModel);
}
