/*
 * Dagger module that answers requests for ViewModel with WomenHealthViewModel_v2; being abstract
 * with a private constructor, it holds only the binding.
 */
package app.calendar;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2;

import dagger.Binds;

@dagger.Module
public abstract class WomenHealthViewModelModule {
    private WomenHealthViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(WomenHealthViewModel_v2 viewModel);
}
