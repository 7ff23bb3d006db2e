package app.alarm.injection;

import com.valrevo.device.alarm.EditAlarmActivity;

public interface EditAlarmActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing EditAlarmActivity.
   */
  void injectEditAlarmActivity(EditAlarmActivity activity);
}
