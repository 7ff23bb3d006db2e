package dortanix;

import dagger.Provides;

/**
 * Provides the key for the SportPathViewModel.
 */
@dagger.Module
public final class SportPathKeyModule {

    private SportPathKeyModule() {
        // no instance
    }

    @Provides
    public static String provideKey() {
        // Equals the ViewModel's fully qualified name; renaming that class leaves this string
        // stale.
        return "com.valrevo.sport.record.SportPathViewModel";
    }

}
