/*
 * Dagger module that answers requests for ViewModel with WonmanHealthViewModel; abstract with a
 * private constructor, it holds only the binding.
 */
package jallario.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.jallario.WonmanHealthViewModel;

import dagger.Binds;

@dagger.Module
public abstract class JallaRioViewModelModule {
    private JallaRioViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(WonmanHealthViewModel viewModel);
}
