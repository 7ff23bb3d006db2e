package app.activitycenter.injection;

import com.valrevo.device.activtycenter.ActivityCenterStyleActivity;

public interface ActivityCenterStyleActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing ActivityCenterStyleActivity.
   */
  void injectActivityCenterStyleActivity(ActivityCenterStyleActivity activity);
}
