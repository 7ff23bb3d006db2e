package app.activitycenter.injection;

import javax.inject.Provider;

/**
 * The key of ActivityCenterViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class ActivityCenterViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.activtycenter.ActivityCenterViewModel";
  }
}
