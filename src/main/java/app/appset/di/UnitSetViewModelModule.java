/*
 * Dagger module that binds the ViewModel type to a UnitSetViewModel; Dagger implements the
 * abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.UnitSetViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnitSetViewModelModule {
    private UnitSetViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindUnitSetViewModel(UnitSetViewModel unitSetViewModel);
}
