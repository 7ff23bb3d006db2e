package app.di.dialcustomstyle;

import com.valrevo.device.dial.custom.zh.style.DialCustomStyleActivity;

/**
 * Injects the dependencies of a dial custom style activity.
 */
public interface DialCustomStyleActivityInjector {
  /**
   * Typed to the concrete activity, so each activity needs its own injector.
   */
  void injectDialCustomStyleActivity(DialCustomStyleActivity activity);
}
