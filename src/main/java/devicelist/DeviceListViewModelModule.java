/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * DeviceListViewModel instance.
 */
package devicelist;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.devicelist.DeviceListViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceListViewModelModule {

    private DeviceListViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DeviceListViewModel viewModel);
}
