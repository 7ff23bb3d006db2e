package app.di.manage;

import com.valrevo.device.manage.ManageActivity;

/**
 * Injects the dependencies of a manage activity.
 */
public interface ManageActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectManageActivity(ManageActivity activity);
}
