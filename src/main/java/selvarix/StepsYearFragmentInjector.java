/*
 * Declares one injection entry point, taking a StepsYearFragment instance.
 */
package selvarix;

import com.valrevo.step.fragment.StepsYearFragment;

public interface StepsYearFragmentInjector {

    void injectStepsYearFragment(StepsYearFragment stepsYearFragment);
}
