package sport.execute.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.execute.SportExecuteViewModel;

import dagger.Binds;

/**
 * Binds {@link SportExecuteViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class SportExecuteViewModelModule {
	
	private SportExecuteViewModelModule() {
		// no instance
	}
	
	/**
	 * Requests for ViewModel in this graph receive the SportExecuteViewModel instance.
	 */
	@Binds
	public abstract ViewModel bindViewModel(SportExecuteViewModel viewModel);
	
}
