/*
 * Declares the single method a component implements to inject an AppSetActivity.
 */
package app.appset.di;

import com.valrevo.appset.AppSetActivity;

public interface AppSetActivityInjector {
    void injectAppSetActivity(AppSetActivity activity);
}
