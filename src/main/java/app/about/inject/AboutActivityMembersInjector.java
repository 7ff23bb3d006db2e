/*
 * Fills the stateModel field of an AboutActivity with a DeviceStateModel from a Provider.
 * injectMembers calls get() and passes the result to the static setter, which can also be called
 * directly with a ready model.
 */
package app.about.inject;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.about.AboutActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {

    private final Provider<DeviceStateModel> stateModelProvider;

    public AboutActivityMembersInjector(Provider<DeviceStateModel> stateModelProvider) {
        this.stateModelProvider = stateModelProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        injectStateModel(instance, stateModelProvider.get());
    }

    public static void injectStateModel(AboutActivity instance, DeviceStateModel stateModel) {
        instance.stateModel = stateModel;
    }
}
