package dortanix;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.DortaNixViewModel;

import dagger.Binds;

/**
 * Binds {@link DortaNixViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class DortaNixViewModelModule {

	private DortaNixViewModelModule() {
		// no instance
	}

	/**
	 * Requests for ViewModel in this graph receive the DortaNixViewModel instance.
	 */
	@Binds
	public abstract ViewModel bindViewModel(DortaNixViewModel viewModel);

}
