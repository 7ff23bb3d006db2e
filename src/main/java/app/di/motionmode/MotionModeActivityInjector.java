package app.di.motionmode;

import com.valrevo.device.motionmode.MotionModeActivity;

/**
 * Injects the dependencies of a motion mode activity.
 */
public interface MotionModeActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectMotionModeActivity(MotionModeActivity activity);
}
