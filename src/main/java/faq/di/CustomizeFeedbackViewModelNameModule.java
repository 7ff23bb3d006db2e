/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * CustomizeFeedbackViewModel.
 */
package faq.di;

import dagger.Provides;

@dagger.Module
public final class CustomizeFeedbackViewModelNameModule {
    private CustomizeFeedbackViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.faq.CustomizeFeedbackViewModel";
    }
}
