package app.eventreminder.injection;

import com.valrevo.device.eventreminder.EventReminderActivity;

public interface EventReminderActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing EventReminderActivity.
   */
  void injectEventReminderActivity(EventReminderActivity activity);
}
