package spo.details.di;

import dagger.Provides;

/**
 * Provides the key for the SpoDetailsViewModel.
 */
@dagger.Module
public final class SpoDetailsKeyModule {

    private SpoDetailsKeyModule() {
        // no instance
    }

    @Provides
    public static String provideKey() {
        // Equals the ViewModel's fully qualified name; renaming that class leaves this string
        // stale.
        return "com.valrevo.spo.SpoDetailsViewModel";
    }

}
