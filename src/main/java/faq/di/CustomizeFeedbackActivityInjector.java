/*
 * Declares the component method that field-injects a CustomizeFeedbackActivity.
 */
package faq.di;

import com.valrevo.faq.CustomizeFeedbackActivity;

public interface CustomizeFeedbackActivityInjector {
    void injectCustomizeFeedbackActivity(CustomizeFeedbackActivity activity);
}
