package app.user.di;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the unique key.
 */
@Module
public final class UserKeyModule {

    private UserKeyModule() {
    }

    /**
     * The key equals UserViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.user.UserViewModel";
    }
}
