package faq.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

public final class FeedbackHistoryViewModelNameProvider implements Provider<String> {
    @Override
    public String get() {
        return viewModelName();
    }

    /**
     * Reads FeedbackHistoryViewModelNameModule, not FeedbackViewModelNameModule, though both share
     * this package.
     */
    public static String viewModelName() {
        return o00O0O_2.OooO0Oo(FeedbackHistoryViewModelNameModule.provideViewModelName());
    }
}
