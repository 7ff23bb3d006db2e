/*
 * Dagger module that binds DeviceViewModel to the ViewModel type, so a request for ViewModel
 * receives a DeviceViewModel.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.DeviceViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceViewModelModule {

    private DeviceViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DeviceViewModel loginViewModel);
}
