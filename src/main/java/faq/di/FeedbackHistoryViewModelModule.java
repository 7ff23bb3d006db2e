/*
 * Dagger module that answers requests for ViewModel with FeedbackHistoryViewModel; abstract with a
 * private constructor, it holds only the binding.
 */
package faq.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.faq.FeedbackHistoryViewModel;

import dagger.Binds;

@dagger.Module
public abstract class FeedbackHistoryViewModelModule {
    private FeedbackHistoryViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(FeedbackHistoryViewModel viewModel);
}
