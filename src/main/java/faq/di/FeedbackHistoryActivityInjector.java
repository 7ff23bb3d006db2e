/*
 * Declares the component method that field-injects a FeedbackHistoryActivity.
 */
package faq.di;

import com.valrevo.faq.FeedbackHistoryActivity;

public interface FeedbackHistoryActivityInjector {
    void injectFeedbackHistoryActivity(FeedbackHistoryActivity activity);
}
