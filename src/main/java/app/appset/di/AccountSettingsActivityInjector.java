/*
 * Declares the single method a component implements to inject an AccountSettingsActivity.
 */
package app.appset.di;

import com.valrevo.appset.AccountSettingsActivity;

public interface AccountSettingsActivityInjector {
    void injectAccountSettingsActivity(AccountSettingsActivity activity);
}
