/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * FeedbackHistoryViewModel.
 */
package faq.di;

import dagger.Provides;

@dagger.Module
public final class FeedbackHistoryViewModelNameModule {
    private FeedbackHistoryViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.faq.FeedbackHistoryViewModel";
    }
}
