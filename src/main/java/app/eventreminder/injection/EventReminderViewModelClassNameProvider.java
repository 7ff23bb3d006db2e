package app.eventreminder.injection;

import javax.inject.Provider;

/**
 * The key of EventReminderViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class EventReminderViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.eventreminder.EventReminderViewModel";
  }
}
