/*
 * Declares one entry point that injects dependencies into a CalorieWeekFragment.
 */
package app.calorie.inject;

import com.valrevo.calorie.fragment.CalorieWeekFragment;

public interface CalorieWeekInjector {
    void injectCalorieWeekFragment(CalorieWeekFragment fragment);
}
