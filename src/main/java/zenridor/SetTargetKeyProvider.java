/*
 * Supplies the set-target key: get delegates to static resolveKey, which returns
 * SetTargetKeyModule.provideKey() through Preconditions.checkProvidesNotNull, so static and
 * instance callers see one value.
 */
package zenridor;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * The unique key provider for SetTargetViewModel.
 */
public final class SetTargetKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(SetTargetKeyModule.provideKey());
    }

    @Override
    public String get() {

        return resolveKey();
    }
}
