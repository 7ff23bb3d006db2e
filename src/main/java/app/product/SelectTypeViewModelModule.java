/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * SelectTypeViewModel instance.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectTypeViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectTypeViewModelModule {

    private SelectTypeViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SelectTypeViewModel viewModel);
}
