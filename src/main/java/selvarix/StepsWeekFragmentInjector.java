/*
 * Declares one injection entry point, taking a StepsWeekFragment instance.
 */
package selvarix;

import com.valrevo.step.fragment.StepsWeekFragment;

public interface StepsWeekFragmentInjector {

    void injectStepsWeekFragment(StepsWeekFragment stepsWeekFragment);
}
