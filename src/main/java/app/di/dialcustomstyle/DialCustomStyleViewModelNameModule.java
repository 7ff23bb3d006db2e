package app.di.dialcustomstyle;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the class name of the view model.
 */
@Module
public final class DialCustomStyleViewModelNameModule {
  private DialCustomStyleViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    // The compiler does not check this literal; keep it matching the class name.
    return "com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel";
  }
}
