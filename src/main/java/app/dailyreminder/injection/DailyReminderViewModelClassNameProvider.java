package app.dailyreminder.injection;

import javax.inject.Provider;

/**
 * The key of DailyReminderViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class DailyReminderViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.dailyreminder.DailyReminderViewModel";
  }
}
