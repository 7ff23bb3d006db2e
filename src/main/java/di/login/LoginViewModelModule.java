/*
 * Dagger module whose abstract @Binds method makes a LoginViewModel available wherever a ViewModel
 * is requested; Dagger generates the implementation.
 */
package di.login;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.LoginViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginViewModelModule {

    private LoginViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final LoginViewModel viewModel);

}
