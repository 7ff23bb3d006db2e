package zenridor;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the unique key.
 */

@Module
public final class SetTargetKeyModule {

    private SetTargetKeyModule() {
        // private constructor for a static class.
    }

    /**
     * Static provider; the key equals SetTargetViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.sport.target.SetTargetViewModel";
    }
}
