/*
 * Exposes the BindDeviceViewModel name as a Provider; get() and resolveName() both return
 * BindDeviceViewModelName.provideName() after Preconditions.checkProvidesNotNull.
 */
package app.pair;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class BindDeviceNameProvider implements Provider<String> {

    public static String resolveName() {
        return Preconditions.checkProvidesNotNull(BindDeviceViewModelName.provideName());
    }

    @Override
    public String get() {
        return resolveName();
    }
}
