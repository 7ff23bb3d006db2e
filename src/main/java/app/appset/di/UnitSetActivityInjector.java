/*
 * Declares the single method a component implements to inject a UnitSetActivity.
 */
package app.appset.di;

import com.valrevo.appset.UnitSetActivity;

public interface UnitSetActivityInjector {
    void injectUnitSetActivity(UnitSetActivity activity);
}
