/*
 * Dagger module that provides the fully qualified FeedbackViewModel class name as a String
 * binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeedbackViewModelKey {
    private FeedbackViewModelKey() {
    }

    @Provides
    public static String provideFeedbackViewModelKey() {
        return "com.valrevo.appset.FeedbackViewModel";
    }
}
