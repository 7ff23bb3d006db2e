package app.activitycenter.injection;

import com.valrevo.device.activtycenter.ActivityCenterActivity;

public interface ActivityCenterActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing ActivityCenterActivity.
   */
  void injectActivityCenterActivity(ActivityCenterActivity activity);
}
