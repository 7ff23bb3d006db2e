/*
 * Sets a UserFragment's deviceStateModel field from a Provider kept since construction.
 * injectMembers asks that provider for a value and hands it to the static injectDeviceStateModel,
 * which callers can also use directly with a ready value.
 */
package app.user.di;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.user.UserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public UserFragmentMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
    this.deviceStateModelProvider = deviceStateModelProvider;
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // The provider is asked on every call rather than once at construction.
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  /**
   * This writes across packages, so UserFragment.deviceStateModel must stay public.
   */
  public static void injectDeviceStateModel(UserFragment instance, DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }
}
