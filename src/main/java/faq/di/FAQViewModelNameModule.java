/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified name of
 * FAQViewModel.
 */
package faq.di;

import dagger.Provides;

@dagger.Module
public final class FAQViewModelNameModule {
    private FAQViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.faq.FAQViewModel";
    }
}
