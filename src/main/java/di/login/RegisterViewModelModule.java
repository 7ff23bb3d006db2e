/*
 * Dagger module whose abstract @Binds method makes a RegisterViewModel available wherever a
 * ViewModel is requested; Dagger generates the implementation.
 */
package di.login;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.RegisterViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterViewModelModule {

    private RegisterViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final RegisterViewModel viewModel);

}
