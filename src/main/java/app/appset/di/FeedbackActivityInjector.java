/*
 * Declares the single method a component implements to inject a FeedbackActivity.
 */
package app.appset.di;

import com.valrevo.appset.FeedbackActivity;

public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
