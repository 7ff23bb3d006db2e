/*
 * Dagger module that answers requests for ViewModel with DemoViewModel; abstract, it holds only
 * this binding.
 */
package frame.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.DemoViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DemoViewModelModule {

    private DemoViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DemoViewModel viewModel);

}
