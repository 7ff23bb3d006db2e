/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * FeedbackViewModel.
 */
package faq.di;

import dagger.Provides;

@dagger.Module
public final class FeedbackViewModelNameModule {
    private FeedbackViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.faq.FeedbackViewModel";
    }
}
