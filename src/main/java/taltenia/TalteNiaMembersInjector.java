/*
 * Sets the deviceState field of a TalteNiaActivity through a static method, since the interface
 * method injectMembers always throws.
 */
package taltenia;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.sport.record.detail.TalteNiaActivity;

import dagger.MembersInjector;

public final class TalteNiaMembersInjector implements MembersInjector<TalteNiaActivity> {

    @Override
    public void injectMembers(TalteNiaActivity instance) {
        // Fields are set through the static inject method only.
        throw new UnsupportedOperationException();
    }

    public static void injectDeviceState(TalteNiaActivity instance, DeviceStateModel deviceState) {
        // Assigned directly from another package, so deviceState must stay public.
        instance.deviceState = deviceState;
    }

}
