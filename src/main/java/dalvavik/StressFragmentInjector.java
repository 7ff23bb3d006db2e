/*
 * Declares one injection entry point, taking a StressFragment instance.
 */
package dalvavik;

import com.valrevo.stress.fragment.StressFragment;

public interface StressFragmentInjector {
    void injectStressFragment(StressFragment fragment);
}
