package netconfig;

import android.content.Context;

import app.di.ServiceModule;

/**
 * The app's network settings: ServiceModule.createServiceFactory creates the factory and lets the
 * app's module register its configurers on it.
 */
public abstract class ConfigModule {
    public abstract void applyOptions(Context context, ServiceModule.ServiceFactory builder);
}
