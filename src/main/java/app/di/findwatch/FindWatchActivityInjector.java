package app.di.findwatch;

import com.valrevo.device.findwatch.FindWatchActivity;

/**
 * Injects the dependencies of a find watch activity.
 */
public interface FindWatchActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectFindWatchActivity(FindWatchActivity activity);
}
