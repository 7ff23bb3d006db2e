/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * SelectProductViewModel instance.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SelectProductViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectProductViewModelModule {

    private SelectProductViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SelectProductViewModel viewModel);
}
