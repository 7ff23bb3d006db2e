/*
 * Supplies the edit-nickname key: get delegates to static resolveKey, which returns
 * EditNicknameKeyModule.provideKey() through Preconditions.checkProvidesNotNull, so static and
 * instance callers see one value.
 */
package dalnolia;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * The unique key provider for EditNicknameViewModel.
 */
public final class EditNicknameKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(EditNicknameKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}
