/*
 * Dagger module that binds the ViewModel type to a CancelAccountViewModel instance; Dagger
 * implements the abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.CancelAccountViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CancelAccountViewModelModule {
    private CancelAccountViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindCancelAccountViewModel(CancelAccountViewModel cancelViewModel);
}
