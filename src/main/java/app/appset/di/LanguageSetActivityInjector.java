/*
 * Declares the single method a component implements to inject a LanguageSetActivity.
 */
package app.appset.di;

import com.valrevo.appset.LanguageSetActivity;

public interface LanguageSetActivityInjector {
    void injectLanguageSetActivity(LanguageSetActivity activity);
}
