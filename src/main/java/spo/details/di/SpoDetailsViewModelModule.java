package spo.details.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.spo.SpoDetailsViewModel;

import dagger.Binds;

/**
 * Binds {@link SpoDetailsViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class SpoDetailsViewModelModule {

    private SpoDetailsViewModelModule() {
        // no instance
    }

    /**
     * Requests for ViewModel in this graph receive the SpoDetailsViewModel instance.
     */
    @Binds
    public abstract ViewModel bindViewModel(SpoDetailsViewModel viewModel);

}
