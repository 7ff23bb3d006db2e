/*
 * Supplies the profile key: get delegates to static resolveKey, which returns
 * ProfileKeyModule.provideKey() through Preconditions.checkProvidesNotNull, so static and instance
 * callers see one value.
 */
package dalnolia;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * The unique key provider for ProfileViewModel.
 */
public final class ProfileKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(ProfileKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}
