/*
 * Dagger module whose abstract @Binds method makes a ForgetPasswordViewModel available wherever a
 * ViewModel is requested; Dagger generates the binding's implementation.
 */
package di.login;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.ForgetPasswordViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPasswordViewModelModule {

    private ForgetPasswordViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final ForgetPasswordViewModel viewModel);

}
