package app.di.heartrate;

import com.valrevo.device.heartrate.HeartRateActivity;

/**
 * Injects the dependencies of a heart rate activity.
 */
public interface HeartRateActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectHeartRateActivity(HeartRateActivity activity);
}
