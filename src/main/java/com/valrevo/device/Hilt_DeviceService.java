/*
 * Injects a service through Hilt. onCreate calls inject(), which gets the service component from a
 * lazily created ServiceComponentManager and fills the concrete DeviceService's fields, skipping
 * later calls via a flag.
 */
package com.valrevo.device;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.device2.DeviceServiceInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DeviceService extends android.app.Service implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the locked second test stops racing callers from creating two
        // managers, and volatile publishes the finished one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call skips even if the first one
            // threw.
            injected = true;
            DeviceServiceInjector generatedInjector = (DeviceServiceInjector) generatedComponent();
            com.valrevo.device.DeviceService service = (com.valrevo.device.DeviceService) Casts.cast(this);
            generatedInjector.injectDeviceService(service);
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injecting first means a subclass onCreate has its fields once its super.onCreate call
        // returns.
        inject();
        super.onCreate();
    }
}
