/*
 * Dagger module that provides the fully qualified AccountSettingsViewModel class name as an
 * unqualified String binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class AccountSettingsViewModelKey {
    /**
     * Private, so the module is used only through its static provider.
     */
    private AccountSettingsViewModelKey() {
    }

    @Provides
    public static String provideAccountSettingsViewModelKey() {
        return "com.valrevo.appset.AccountSettingsViewModel";
    }
}
