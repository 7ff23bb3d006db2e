/*
 * Dagger module that provides the fully qualified UpdatePasswordViewModel class name as an
 * unqualified String binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class UpdatePasswordViewModelKey {
    private UpdatePasswordViewModelKey() {
    }

    @Provides
    public static String provideUpdatePasswordViewModelKey() {
        return "com.valrevo.appset.UpdatePasswordViewModel";
    }
}
