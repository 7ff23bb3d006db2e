/*
 * Dagger module whose abstract @Binds method makes a PrivacyAndAgreementViewModel available
 * wherever a ViewModel is requested; Dagger generates the binding's implementation.
 */
package di.login;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.PrivacyAndAgreementViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrivacyAndAgreementViewModelModule {

    private PrivacyAndAgreementViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final PrivacyAndAgreementViewModel viewModel);

}
