/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * SearchDeviceViewModel instance.
 */
package app.qrcode;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchDeviceViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchDeviceViewModelModule {

    private SearchDeviceViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SearchDeviceViewModel viewModel);
}
