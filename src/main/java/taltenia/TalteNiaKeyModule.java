package taltenia;

import dagger.Provides;

/**
 * Provides the key for the detail DortaNixViewModel.
 */
@dagger.Module
public final class TalteNiaKeyModule {

    private TalteNiaKeyModule() {
    }

    @Provides
    public static String provideKey() {
        // Equals the ViewModel's fully qualified name; renaming that class leaves this string
        // stale.
        return "com.valrevo.sport.record.detail.DortaNixViewModel";
    }

}
