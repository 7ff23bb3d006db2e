package app.dailyreminder.injection;

import com.valrevo.device.dailyreminder.DailyReminderActivity;

public interface DailyReminderActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing DailyReminderActivity.
   */
  void injectDailyReminderActivity(DailyReminderActivity activity);
}
