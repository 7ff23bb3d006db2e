/*
 * Provider that returns the class name from CustomizeFeedbackViewModelNameModule after passing it
 * through Preconditions.checkProvidesNotNull.
 */
package faq.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class CustomizeFeedbackViewModelNameProvider implements Provider<String> {
    @Override
    public String get() {
        return viewModelName();
    }

    /**
     * Static, so code can obtain the name without creating a provider instance; get simply
     * delegates here.
     */
    public static String viewModelName() {
        return Preconditions.checkProvidesNotNull(CustomizeFeedbackViewModelNameModule.provideViewModelName());
    }
}
