/*
 * Dagger module that answers requests for ViewModel with FAQViewModel; it holds only this abstract
 * binding.
 */
package faq.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.faq.FAQViewModel;

import dagger.Binds;

@dagger.Module
public abstract class FAQViewModelModule {
    private FAQViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(FAQViewModel viewModel);
}
