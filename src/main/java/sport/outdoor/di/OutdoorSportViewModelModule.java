package sport.outdoor.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.outdoor.OutdoorSportViewModel;

import dagger.Binds;

/**
 * Binds {@link OutdoorSportViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class OutdoorSportViewModelModule {
	
	private OutdoorSportViewModelModule() {
		// no instance
	}
	
	/**
	 * Requests for ViewModel in this graph receive the OutdoorSportViewModel instance.
	 */
	@Binds
	public abstract ViewModel bindViewModel(OutdoorSportViewModel viewModel);
	
}
