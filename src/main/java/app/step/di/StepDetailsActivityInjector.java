/*
 * Declares one injection entry point, taking a StepDetailsActivity instance.
 */
package app.step.di;

import com.valrevo.step.StepDetailsActivity;

public interface StepDetailsActivityInjector {

    void injectStepDetailsActivity(StepDetailsActivity activity);
}
