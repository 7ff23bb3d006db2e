/*
 * Supplies the NotDisturbViewModel class-name key on demand: get() delegates to the static
 * resolver, which reads the module's constant and passes it through
 * Preconditions.checkProvidesNotNull.
 */
package notdisturb.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * NotDisturbViewModel Key 的提供者。
 */
public final class NotDisturbViewModelKeyProvider implements Provider<String> {

    public static String resolveViewModelKey() {
        return Preconditions.checkProvidesNotNull(NotDisturbViewModelKeyModule.notDisturbViewModelClassName());
    }

    @Override
    public String get() {
        return resolveViewModelKey();
    }
}
