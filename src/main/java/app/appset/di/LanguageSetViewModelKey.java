/*
 * Dagger module that provides the fully qualified LanguageSetViewModel class name as a String
 * binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class LanguageSetViewModelKey {
    private LanguageSetViewModelKey() {
    }

    @Provides
    public static String provideLanguageSetViewModelKey() {
        return "com.valrevo.appset.LanguageSetViewModel";
    }
}
