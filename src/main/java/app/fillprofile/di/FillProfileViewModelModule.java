/*
 * Dagger module that binds FillProfileViewModel as the implementation supplied wherever a
 * ViewModel is requested from this module's graph.
 */
package app.fillprofile.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.fillprofile.FillProfileViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FillProfileViewModelModule {

    private FillProfileViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindFillProfileViewModel(FillProfileViewModel fillProfileViewModel);
}
