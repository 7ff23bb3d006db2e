package faq.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

public final class CustomizeFeedbackViewModelNameProvider implements Provider<String> {
    @Override
    public String get() {
        return viewModelName();
    }

    /**
     * Static form gives the same value as get(), built from CustomizeFeedbackViewModelNameModule's
     * string.
     */
    public static String viewModelName() {
        return o00O0O_2.OooO0Oo(CustomizeFeedbackViewModelNameModule.provideViewModelName());
    }
}
