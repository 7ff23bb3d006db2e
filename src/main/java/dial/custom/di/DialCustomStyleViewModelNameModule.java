/*
 * Dagger module providing the custom dial style view model's class name as a String.
 */
package dial.custom.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class DialCustomStyleViewModelNameModule {

  private DialCustomStyleViewModelNameModule() {}

  @Provides
  public static String viewModelClassName() {
    return "com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel";
  }
}
