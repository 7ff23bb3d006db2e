/*
 * Declares one entry point that injects dependencies into a CalorieDayFragment.
 */
package app.calorie.inject;

import com.valrevo.calorie.fragment.CalorieDayFragment;

public interface CalorieDayInjector {
    void injectCalorieDayFragment(CalorieDayFragment fragment);
}
