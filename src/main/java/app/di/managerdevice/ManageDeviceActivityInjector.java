package app.di.managerdevice;

import com.valrevo.device.managerdevice.ManageDeviceActivity;

/**
 * Injects the dependencies of a manage device activity.
 */
public interface ManageDeviceActivityInjector {
  /**
   * Takes the concrete activity type, so each activity needs its own injector.
   */
  void injectManageDeviceActivity(ManageDeviceActivity activity);
}
