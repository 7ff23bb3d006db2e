/*
 * Declares one entry point that injects dependencies into a CalorieDetailsActivity.
 */
package app.calorie.details;

import com.valrevo.calorie.CalorieDetailsActivity;

public interface CalorieDetailsActivityInjector {
    void injectCalorieDetailsActivity(CalorieDetailsActivity activity);
}
