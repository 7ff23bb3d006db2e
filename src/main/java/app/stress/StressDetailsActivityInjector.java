/*
 * Declares one injection entry point, taking a StressDetailsActivity instance.
 */
package app.stress;

import com.valrevo.stress.StressDetailsActivity;

public interface StressDetailsActivityInjector {
    void injectStressDetailsActivity(StressDetailsActivity activity);
}
