/*
 * Declares one injection entry point, taking a StepsDayFragment instance.
 */
package selvarix;

import com.valrevo.step.fragment.StepsDayFragment;

public interface StepsDayFragmentInjector {

    void injectStepsDayFragment(StepsDayFragment stepsDayFragment);
}
