/*
 * Dagger module that binds AboutViewModel to the ViewModel type, so a request for ViewModel
 * receives an AboutViewModel.
 */
package app.about.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.about.AboutViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutViewModelModule {

    private AboutViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(AboutViewModel loginViewModel);
}
