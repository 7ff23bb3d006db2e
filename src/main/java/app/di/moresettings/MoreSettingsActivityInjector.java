package app.di.moresettings;

import com.valrevo.device.moresettings.MoreSettingsActivity;

/**
 * Injects the dependencies of a more settings activity.
 */
public interface MoreSettingsActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectMoreSettingsActivity(MoreSettingsActivity activity);
}
