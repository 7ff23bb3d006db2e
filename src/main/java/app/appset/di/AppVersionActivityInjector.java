/*
 * Declares the single method a component implements to inject an AppVersionActivity.
 */
package app.appset.di;

import com.valrevo.appset.AppVersionActivity;

public interface AppVersionActivityInjector {
    void injectAppVersionActivity(AppVersionActivity activity);
}
