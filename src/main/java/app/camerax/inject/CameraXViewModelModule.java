/*
 * Dagger module that binds CameraXViewModel to the ViewModel type, so a request for ViewModel
 * receives a CameraXViewModel.
 */
package app.camerax.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.camerax.CameraXViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CameraXViewModelModule {

    private CameraXViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(CameraXViewModel viewModel);
}
