package app.appset.di;

import javax.inject.Provider;

public final class FeedbackViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveFeedbackKey();
    }

    /**
     * Runs the Feedback key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveFeedbackKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                FeedbackViewModelKey.provideFeedbackViewModelKey());
    }
}
