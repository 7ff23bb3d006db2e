package app.stress;

import androidx.lifecycle.ViewModel;

import com.valrevo.stress.StressViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the StressViewModel as a ViewModel.
 */

@Module
public abstract class StressViewModelModule {

    private StressViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to StressViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(StressViewModel viewModel);
}
