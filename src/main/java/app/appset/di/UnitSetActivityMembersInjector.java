/*
 * Fills two fields of a UnitSetActivity, localConfigModel and deviceStateModel, from two
 * Providers. The create method stores both providers. Each injectMembers call takes one value from
 * each and assigns it through the matching static setter, which the component may also call
 * directly.
 */
package app.appset.di;

import com.valrevo.appset.UnitSetActivity;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link UnitSetActivity}. Supports field injection.
 */
public final class UnitSetActivityMembersInjector implements MembersInjector<UnitSetActivity> {
    @Override
    public void injectMembers(UnitSetActivity instance) {
        // Order matters on failure: if the LocalConfigModel provider throws, deviceStateModel is
        // never set.
        injectLocalConfigModel(instance, localConfigModelProvider.get());
        injectDeviceStateModel(instance, deviceStateModelProvider.get());
    }

    /**
     * Queried once per injectMembers call.
     */
    private final Provider<LocalConfigModel> localConfigModelProvider;

    /**
     * Queried once per injectMembers call, after the LocalConfigModel provider.
     */
    private final Provider<DeviceStateModel> deviceStateModelProvider;

    private UnitSetActivityMembersInjector(
            Provider<LocalConfigModel> localConfigModelProvider,
            Provider<DeviceStateModel> deviceStateModelProvider) {
        this.localConfigModelProvider = localConfigModelProvider;
        this.deviceStateModelProvider = deviceStateModelProvider;
    }

    public static MembersInjector<UnitSetActivity> create(
            Provider<LocalConfigModel> localConfigModelProvider,
            Provider<DeviceStateModel> deviceStateModelProvider) {
        // The argument order matches the constructor; swapping them would not compile because the
        // Provider types differ.
        return new UnitSetActivityMembersInjector(localConfigModelProvider, deviceStateModelProvider);
    }

    /**
     * Field injection for {@link com.valrevo.appset.UnitSetActivity#localConfigModel}.
     */
    public static void injectLocalConfigModel(
            UnitSetActivity instance, LocalConfigModel localConfigModel) {
        // Plain assignment; a null value is stored unchanged.
        instance.localConfigModel = localConfigModel;
    }

    /**
     * Field injection for {@link com.valrevo.appset.UnitSetActivity#deviceStateModel}.
     */
    public static void injectDeviceStateModel(
            UnitSetActivity instance, DeviceStateModel deviceStateModel) {
        // Plain assignment; a null value is stored unchanged.
        instance.deviceStateModel = deviceStateModel;
    }
}
