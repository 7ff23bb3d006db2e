/*
 * Declares one entry point that injects dependencies into a CalorieMonthFragment.
 */
package app.calorie.inject;

import com.valrevo.calorie.fragment.CalorieMonthFragment;

public interface CalorieMonthInjector {
    void injectCalorieMonthFragment(CalorieMonthFragment fragment);
}
