/*
 * Dagger module that binds the ViewModel type to an AppSetViewModel; Dagger implements the
 * abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.AppSetViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppSetViewModelModule {
    private AppSetViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindAppSetViewModel(AppSetViewModel appSetViewModel);
}
