package app.alarm.injection;

import javax.inject.Provider;

/**
 * The key of AlarmListViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class AlarmListViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.alarm.AlarmListViewModel";
  }
}
