package dialcustomv2;

import javax.inject.Provider;

/**
 * The key of WallpaperDialViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class DialCustomV2StyleViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.dial.custom.my.WallpaperDialViewModel";
  }
}
