/*
 * Exposes the KeepAliveGuideViewModel name as a Provider; get() and resolveName() both return
 * KeepAliveGuideViewModelName.provideName() after Preconditions.checkProvidesNotNull, unchanged.
 */
package permission.keepalive;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class KeepAliveGuideNameProvider implements Provider<String> {

    public static String resolveName() {
        return Preconditions.checkProvidesNotNull(KeepAliveGuideViewModelName.provideName());
    }

    @Override
    public String get() {
        return resolveName();
    }
}
