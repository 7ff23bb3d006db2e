package dortanix;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.SportDataViewModel;

import dagger.Binds;

/**
 * Binds {@link SportDataViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class SportDataViewModelModule {

    private SportDataViewModelModule() {
        // no instance
    }

    /**
     * Requests for ViewModel in this graph receive the SportDataViewModel instance.
     */
    @Binds
    public abstract ViewModel bindViewModel(SportDataViewModel viewModel);

}
