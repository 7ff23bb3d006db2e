/*
 * Supplies the privacy-and-agreement ViewModel class-name string as a Provider; get and resolveKey
 * both pass PrivacyAndAgreementViewModelName's value through Preconditions.checkProvidesNotNull.
 */
package di.login;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class PrivacyAndAgreementViewModelKeyProvider implements Provider<String> {

    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(PrivacyAndAgreementViewModelName.provideClassName());
    }
    @Override
    public String get() {
        return resolveKey();
    }
}
