package dortanix;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.SportPathViewModel;

import dagger.Binds;

/**
 * Binds {@link SportPathViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class SportPathViewModelModule {

    private SportPathViewModelModule() {
        // no instance
    }

    /**
     * Requests for ViewModel in this graph receive the SportPathViewModel instance.
     */
    @Binds
    public abstract ViewModel bindViewModel(SportPathViewModel viewModel);

}
