package app.device2;

import com.valrevo.device.DeviceFragment;
import com.valrevo.device.DeviceStateModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets DeviceFragment.deviceState, which must stay public because this class sits in another
 * package.
 */
public final class DeviceFragmentMembersInjector implements MembersInjector<DeviceFragment> {

    private final Provider<DeviceStateModel> stateModelProvider;

    public DeviceFragmentMembersInjector(Provider<DeviceStateModel> stateModelProvider) {
        this.stateModelProvider = stateModelProvider;
    }

    @Override
    public void injectMembers(DeviceFragment instance) {
        // The provider is asked once for each injection call.
        injectStateModel(instance, stateModelProvider.get());
    }

    public static void injectStateModel(DeviceFragment instance, DeviceStateModel stateModel) {
        instance.deviceState = stateModel;
    }
}
