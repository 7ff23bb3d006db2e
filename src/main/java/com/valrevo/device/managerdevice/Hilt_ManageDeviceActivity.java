/*
 * Wires the manage-device activity into Hilt. The constructor registers a context-available
 * listener, and when it fires, inject() casts the lazily built activity component to
 * ManageDeviceActivityInjector and fills the ManageDeviceActivity subclass's fields.
 * componentManager() creates the manager once, and generatedComponent() reads the component
 * through it. The default view-model factory is wrapped so that view models are injected too.
 */
package com.valrevo.device.managerdevice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.managerdevice.ManageDeviceActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ManageDeviceActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Assigned once under componentManagerLock. It is volatile so that a thread which skips the
     * lock still sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ManageDeviceActivity() {
        super();
        registerOnContextAvailableListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The unlocked test avoids the lock once the manager exists, and
        // the second test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the call, so any later call, even one after a failed injection,
        // does nothing. Injection runs at most once per instance.
        if (!injected) {
            injected = true;
            ((ManageDeviceActivityInjector) generatedComponent())
                    .injectManageDeviceActivity((ManageDeviceActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so view models known to Hilt get injected
        // dependencies and all others fall back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
