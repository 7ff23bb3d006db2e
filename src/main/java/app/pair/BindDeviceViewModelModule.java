/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * BindDeviceViewModel instance.
 */
package app.pair;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.bind.BindDeviceViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindDeviceViewModelModule {

    private BindDeviceViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(BindDeviceViewModel viewModel);
}
