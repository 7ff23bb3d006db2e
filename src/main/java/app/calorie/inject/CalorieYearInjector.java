/*
 * Declares one entry point that injects dependencies into a CalorieYearFragment.
 */
package app.calorie.inject;

import com.valrevo.calorie.fragment.CalorieYearFragment;

public interface CalorieYearInjector {
    void injectCalorieYearFragment(CalorieYearFragment fragment);
}
