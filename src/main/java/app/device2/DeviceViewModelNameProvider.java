/*
 * Provider that returns the DeviceViewModel class name from DeviceViewModelNameModule, passed
 * through Preconditions.checkProvidesNotNull before it is returned.
 */
package app.device2;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class DeviceViewModelNameProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveClassName();
    }

    public static String resolveClassName() {
        return Preconditions.checkProvidesNotNull(DeviceViewModelNameModule.provideClassName());
    }
}
