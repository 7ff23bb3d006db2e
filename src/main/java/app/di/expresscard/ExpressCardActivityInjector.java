package app.di.expresscard;

import com.valrevo.device.expresscard.ExpressCardActivity;

/**
 * Injects the dependencies of an express card activity.
 */
public interface ExpressCardActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectExpressCardActivity(ExpressCardActivity activity);
}
