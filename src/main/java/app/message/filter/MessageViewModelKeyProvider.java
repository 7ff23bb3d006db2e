/*
 * Supplies the MessageViewModel class-name key on demand: get() delegates to the static resolver,
 * which reads the module's constant and passes it through Preconditions.checkProvidesNotNull.
 */
package app.message.filter;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * MessageViewModel Key 的提供者。
 */
public final class MessageViewModelKeyProvider implements Provider<String> {

    public static String resolveViewModelKey() {
        return Preconditions.checkProvidesNotNull(MessageViewModelKeyModule.messageViewModelClassName());
    }

    @Override
    public String get() {
        return resolveViewModelKey();
    }
}
