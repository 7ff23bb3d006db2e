/*
 * Dagger module that answers requests for ViewModel with FeedbackViewModel; abstract, it holds
 * only this binding.
 */
package faq.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.faq.FeedbackViewModel;

import dagger.Binds;

@dagger.Module
public abstract class FeedbackViewModelModule {
    private FeedbackViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(FeedbackViewModel viewModel);
}
