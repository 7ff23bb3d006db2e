package dortanix;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.SportChartViewModel;

import dagger.Binds;

/**
 * Binds {@link SportChartViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class SportChartViewModelModule {

    private SportChartViewModelModule() {
        // no instance
    }

    /**
     * Requests for ViewModel in this graph receive the SportChartViewModel instance.
     */
    @Binds
    public abstract ViewModel bindViewModel(SportChartViewModel viewModel);

}
