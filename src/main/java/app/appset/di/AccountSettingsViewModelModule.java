/*
 * Dagger module whose abstract method binds the ViewModel type to an AccountSettingsViewModel
 * instance; Dagger supplies its implementation.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.AccountSettingsViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountSettingsViewModelModule {
    private AccountSettingsViewModelModule() {
    }

    /**
     * Binds is used instead of Provides because no construction logic is needed.
     */
    @Binds
    public abstract ViewModel bindAccountSettingsViewModel(AccountSettingsViewModel accountSettingsViewModel);
}
