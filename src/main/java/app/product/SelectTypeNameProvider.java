/*
 * Exposes the SelectTypeViewModel name as a Provider; get() and resolveName() both return
 * SelectTypeViewModelName.provideName() after Preconditions.checkProvidesNotNull.
 */
package app.product;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class SelectTypeNameProvider implements Provider<String> {

    public static String resolveName() {
        return Preconditions.checkProvidesNotNull(SelectTypeViewModelName.provideName());
    }

    @Override
    public String get() {
        return resolveName();
    }
}
