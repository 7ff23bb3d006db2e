package app.di.dialdetail;

import com.valrevo.device.dial.detail.DialDetailActivity;

/**
 * Injects the dependencies of a dial detail activity.
 */
public interface DialDetailActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectDialDetailActivity(DialDetailActivity activity);
}
