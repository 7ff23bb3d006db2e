/*
 * Dagger module that binds DataSharingViewModel to the ViewModel type, so a request for ViewModel
 * receives a DataSharingViewModel.
 */
package app.datasharing.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.datasharing.DataSharingViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataSharingViewModelModule {

    private DataSharingViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DataSharingViewModel loginViewModel);
}
