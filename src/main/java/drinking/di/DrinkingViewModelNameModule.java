/*
 * Dagger module providing the drinking view model's class name as a String.
 */
package drinking.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class DrinkingViewModelNameModule {

  private DrinkingViewModelNameModule() {}

  @Provides
  public static String viewModelClassName() {
    return "com.valrevo.device.drinking.DrinkingViewModel";
  }
}
