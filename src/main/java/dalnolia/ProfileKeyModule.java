package dalnolia;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the unique key.
 */

@Module
public final class ProfileKeyModule {

    private ProfileKeyModule() {
        // private constructor for a static class.
    }

    /**
     * The key equals ProfileViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.user.profile.ProfileViewModel";
    }
}
