/*
 * Declares one injection entry point, taking a StepsMonthFragment instance.
 */
package selvarix;

import com.valrevo.step.fragment.StepsMonthFragment;

public interface StepsMonthFragmentInjector {

    void injectStepsMonthFragment(StepsMonthFragment stepsMonthFragment);
}
