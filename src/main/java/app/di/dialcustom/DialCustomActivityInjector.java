package app.di.dialcustom;

import com.valrevo.device.dial.custom.zh.DialCustomActivity;

/**
 * Injects the dependencies of a dial custom activity.
 */
public interface DialCustomActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector method.
   */
  void injectDialCustomActivity(DialCustomActivity activity);
}
