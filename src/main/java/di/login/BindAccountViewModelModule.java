/*
 * Dagger module whose abstract @Binds method makes a BindAccountViewModel available wherever a
 * ViewModel is requested; Dagger generates the implementation.
 */
package di.login;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.BindAccountViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindAccountViewModelModule {

    private BindAccountViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final BindAccountViewModel viewModel);

}
