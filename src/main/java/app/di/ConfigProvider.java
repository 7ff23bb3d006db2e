/*
 * Asks the ServiceModule to build a ServiceFactory from the Context and returns it through
 * Preconditions.checkProvidesNotNull.
 */
package app.di;

import android.content.Context;

import app.common.util.Preconditions;

public final class ConfigProvider {
    public static ServiceModule.ServiceFactory provideServiceFactory(ServiceModule serviceModule, Context context) {
        return Preconditions.checkProvidesNotNull(serviceModule.createServiceFactory(context));
    }
}
