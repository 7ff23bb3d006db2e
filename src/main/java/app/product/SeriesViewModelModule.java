/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * SeriesViewModel instance.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.selectproduct.SeriesViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SeriesViewModelModule {

    private SeriesViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SeriesViewModel viewModel);
}
