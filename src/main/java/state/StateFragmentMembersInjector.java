/*
 * Dagger member injection for StateFragment. The constructor keeps a DeviceStateModel provider.
 * injectMembers asks that provider for a model on each call and hands it to the static setter,
 * which writes the fragment's field directly.
 */
package state;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.state.StateFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateFragmentMembersInjector implements MembersInjector<StateFragment> {
  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public StateFragmentMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
    this.deviceStateModelProvider = deviceStateModelProvider;
  }

  @Override
  public void injectMembers(StateFragment instance) {
    // Each call asks the provider again. Whether repeated injections share one model depends on
    // how that binding is scoped.
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  /**
   * This writes across packages, so StateFragment.deviceStateModel must stay public.
   */
  public static void injectDeviceStateModel(StateFragment instance, DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }
}
