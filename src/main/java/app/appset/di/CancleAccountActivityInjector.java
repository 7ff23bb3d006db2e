/*
 * Declares the single method a component implements to inject a CancleAccountActivity.
 */
package app.appset.di;

import com.valrevo.appset.CancleAccountActivity;

public interface CancleAccountActivityInjector {
    void injectCancleAccountActivity(CancleAccountActivity activity);
}
