/*
 * Dagger module that binds the ViewModel type to an UpdatePasswordViewModel instance; Dagger
 * supplies the abstract method's implementation.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.UpdatePasswordViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UpdatePasswordViewModelModule {
    private UpdatePasswordViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindUpdatePasswordViewModel(UpdatePasswordViewModel updatePasswordViewModel);
}
