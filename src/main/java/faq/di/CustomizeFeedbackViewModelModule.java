/*
 * Dagger module that answers requests for ViewModel with CustomizeFeedbackViewModel; abstract with
 * a private constructor, it holds only the binding.
 */
package faq.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.faq.CustomizeFeedbackViewModel;

import dagger.Binds;

@dagger.Module
public abstract class CustomizeFeedbackViewModelModule {
    private CustomizeFeedbackViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(CustomizeFeedbackViewModel viewModel);
}
