/*
 * Dagger module that binds the ViewModel type to an AppVersionViewModel instance; Dagger
 * implements the abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.AppVersionViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppVersionViewModelModule {
    private AppVersionViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindAppVersionViewModel(AppVersionViewModel appVersionViewModel);
}
