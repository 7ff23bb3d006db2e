/*
 * Supplies the register ViewModel class-name string as a Provider; get and resolveKey both pass
 * RegisterViewModelName's value through Preconditions.checkProvidesNotNull.
 */
package di.login;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class RegisterViewModelKeyProvider implements Provider<String> {

    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(RegisterViewModelName.provideClassName());
    }
    @Override
    public String get() {
        return resolveKey();
    }
}
