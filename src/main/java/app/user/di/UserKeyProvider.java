/*
 * Supplies the user key: get delegates to static resolveKey, which returns
 * UserKeyModule.provideKey() through Preconditions.checkProvidesNotNull, so static and instance
 * callers see one value.
 */
package app.user.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * The unique key provider for UserViewModel.
 */
public final class UserKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(UserKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}
