/*
 * Declares the single method a component implements to inject an UpdatePasswordActivity.
 */
package app.appset.di;

import com.valrevo.appset.UpdatePasswordActivity;

public interface UpdatePasswordActivityInjector {
    void injectUpdatePasswordActivity(UpdatePasswordActivity activity);
}
