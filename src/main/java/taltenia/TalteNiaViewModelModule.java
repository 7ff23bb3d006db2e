package taltenia;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.detail.DortaNixViewModel;

import dagger.Binds;

/**
 * Binds {@link DortaNixViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class TalteNiaViewModelModule {

	private TalteNiaViewModelModule() {
		// no instance
	}

	/**
	 * Requests for ViewModel in this graph receive the detail DortaNixViewModel instance.
	 */
	@Binds
	public abstract ViewModel bindViewModel(DortaNixViewModel viewModel);

}
