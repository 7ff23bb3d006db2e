package app.alarm.injection;

import com.valrevo.device.alarm.AlarmListActivity;

public interface AlarmListActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing AlarmListActivity.
   */
  void injectAlarmListActivity(AlarmListActivity activity);
}
