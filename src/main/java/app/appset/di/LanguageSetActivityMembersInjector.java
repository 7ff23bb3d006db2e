/*
 * Fills the deviceStateModel field of a LanguageSetActivity from a Provider. The create method
 * stores the provider, and each injectMembers call takes a value from it and hands it to the
 * static setter, which the component can also call directly.
 */
package app.appset.di;

import com.valrevo.appset.LanguageSetActivity;
import com.valrevo.device.DeviceStateModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link LanguageSetActivity}. Supports field injection.
 */
public final class LanguageSetActivityMembersInjector implements MembersInjector<LanguageSetActivity> {
    @Override
    public void injectMembers(LanguageSetActivity instance) {
        // get() runs on every injection, so whether activities share one DeviceStateModel is up to
        // the provider.
        injectLanguageSetDeviceState(instance, deviceStateModelProvider.get());
    }

    private final Provider<DeviceStateModel> deviceStateModelProvider;

    private LanguageSetActivityMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
        this.deviceStateModelProvider = deviceStateModelProvider;
    }

    public static MembersInjector<LanguageSetActivity> create(
            Provider<DeviceStateModel> deviceStateModelProvider) {
        return new LanguageSetActivityMembersInjector(deviceStateModelProvider);
    }

    /**
     * Field injection for {@link com.valrevo.appset.LanguageSetActivity#deviceStateModel}.
     */
    public static void injectLanguageSetDeviceState(
            LanguageSetActivity instance, DeviceStateModel deviceStateModel) {
        // Plain assignment with no null check; the field must not be private for this to compile.
        instance.deviceStateModel = deviceStateModel;
    }
}
