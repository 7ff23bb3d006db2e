/*
 * Root Dagger component, scoped @Singleton and built from five modules; it exposes injectApp
 * through AppInjector plus Hilt entry points for building activity-retained and service
 * components.
 */
package frame.di;

import dagger.Component;

import javax.inject.Singleton;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.di2.AppModule;

/**
 * app.di.AppModule is written fully qualified because the simple name AppModule already refers to
 * the imported app.di2 class.
 */
@Singleton
@Component(modules = {com.valrevo.frame.AppSubcomponentModule.class,
        com.valrevo.frame.ServiceSubcomponentModule.class,
        AppModule.class,
        app.di.AppModule.class,
        app.di.ServiceModule.class
})
public abstract class AppComponent implements AppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
