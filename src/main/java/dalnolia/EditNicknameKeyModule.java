package dalnolia;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides a unique key.
 */

@Module
public final class EditNicknameKeyModule {

    private EditNicknameKeyModule() {
        // private constructor for a static class
    }

    /**
     * Static provider; the key equals EditNicknameViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.user.profile.EditNicknameViewModel";
    }
}
