/*
 * Declares the component method that field-injects a FAQActivity.
 */
package faq.di;

import com.valrevo.faq.FAQActivity;

public interface FAQActivityInjector {
    void injectFAQActivity(FAQActivity activity);
}
