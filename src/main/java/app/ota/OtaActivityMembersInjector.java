/*
 * Sets an OtaActivity's deviceStateModel from a provider kept since construction; injectMembers
 * fetches one value per call and hands it to the static setter.
 */
package app.ota;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.ota.OtaActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OtaActivityMembersInjector implements MembersInjector<OtaActivity> {
  @Override
  public void injectMembers(OtaActivity instance) {
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  public static void injectDeviceStateModel(OtaActivity instance, DeviceStateModel deviceStateModel) {
    // A direct field write from another package, so deviceStateModel has to be public on
    // OtaActivity.
    instance.deviceStateModel = deviceStateModel;
  }

  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public OtaActivityMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
    this.deviceStateModelProvider = deviceStateModelProvider;
  }
}
