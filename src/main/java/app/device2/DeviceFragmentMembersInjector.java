/*
 * Sets the deviceState field of a DeviceFragment from a DeviceStateModel Provider. injectMembers
 * calls get() once per injection and passes the result to the static setter.
 */
package app.device2;

import com.valrevo.device.DeviceFragment;
import com.valrevo.device.DeviceStateModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragmentMembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public DeviceFragmentMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
    this.deviceStateModelProvider = deviceStateModelProvider;
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // Each injection makes a new get() call, so whether fragments share one model depends on how
    // the provider is bound.
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  /**
   * This writes across packages, so DeviceFragment.deviceState must stay public.
   */
  public static void injectDeviceStateModel(DeviceFragment instance, DeviceStateModel deviceStateModel) {
    instance.deviceState = deviceStateModel;
  }
}
