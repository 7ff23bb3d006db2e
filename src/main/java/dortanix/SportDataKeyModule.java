package dortanix;

import dagger.Provides;

/**
 * Provides the key for the SportDataViewModel.
 */
@dagger.Module
public final class SportDataKeyModule {

    private SportDataKeyModule() {
        // no instance
    }

    @Provides
    public static String provideKey() {
        // Equals the ViewModel's fully qualified name; renaming that class leaves this string
        // stale.
        return "com.valrevo.sport.record.SportDataViewModel";
    }

}
