/*
 * Dagger builder: bindService binds the given Service instance and returns the builder for
 * chaining; build then yields the ServiceComponent.
 */
package app.component.builder;

import android.app.Service;

import dagger.BindsInstance;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Resolve Service component.
 */
public interface ServiceComponentBuilder {
    ServiceComponentBuilder bindService(@BindsInstance Service service);

    ServiceComponent build();
}
