package app.user.di;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.user.UserFragment;

import dagger.MembersInjector;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
    /**
     * Writes the field directly, so UserFragment.deviceStateModel must stay visible to this
     * package.
     */
    public static void injectDeviceStateModel(UserFragment instance,
                                              DeviceStateModel deviceStateModel) {
        instance.deviceStateModel = deviceStateModel;
    }

    @Override
    public void injectMembers(UserFragment instance) {
        // Members are injected through the static helper above.
    }
}
