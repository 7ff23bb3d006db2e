/*
 * Declares the injection hook that fills the drinking activity's dependencies.
 */
package drinking.di;

import com.valrevo.device.drinking.DrinkingActivity;

public interface DrinkingActivityInjector {
  void injectDrinkingActivity(DrinkingActivity activity);
}
