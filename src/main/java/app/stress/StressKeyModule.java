package app.stress;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the unique key.
 */

@Module
public final class StressKeyModule {

    private StressKeyModule() {
    }

    /**
     * The key equals StressViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.stress.StressViewModel";
    }
}
