/*
 * Declares the component method that field-injects a FeedbackActivity.
 */
package faq.di;

import com.valrevo.faq.FeedbackActivity;

public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
