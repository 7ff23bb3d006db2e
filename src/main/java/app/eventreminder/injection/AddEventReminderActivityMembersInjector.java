package app.eventreminder.injection;

import com.valrevo.device.eventreminder.AddEventReminderActivity;

public interface AddEventReminderActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing AddEventReminderActivity.
   */
  void injectAddEventReminderActivity(AddEventReminderActivity activity);
}
