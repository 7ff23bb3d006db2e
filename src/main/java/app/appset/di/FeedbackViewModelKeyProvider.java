package app.appset.di;

import javax.inject.Provider;

public final class FeedbackViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveFeedbackKey();
    }

    /**
     * Runs the Feedback key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveFeedbackKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                FeedbackViewModelKey.provideFeedbackViewModelKey());
    }
}
