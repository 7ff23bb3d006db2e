/*
 * Supplies the bind-account ViewModel class-name string as a Provider; get and resolveKey both
 * pass BindAccountViewModelName's value through Preconditions.checkProvidesNotNull.
 */
package di.login;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class BindAccountViewModelKeyProvider implements Provider<String> {

    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(BindAccountViewModelName.provideClassName());
    }
    @Override
    public String get() {
        return resolveKey();
    }
}
