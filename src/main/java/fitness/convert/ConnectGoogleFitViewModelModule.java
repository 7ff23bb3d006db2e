/*
 * Dagger module that answers requests for ViewModel with ConnectGoogleFitViewModel; abstract with
 * a private constructor, it holds only the binding.
 */
package fitness.convert;

import androidx.lifecycle.ViewModel;

import com.valrevo.googlefit.ConnectGoogleFitViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ConnectGoogleFitViewModelModule {
    private ConnectGoogleFitViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(ConnectGoogleFitViewModel viewModel);
}
