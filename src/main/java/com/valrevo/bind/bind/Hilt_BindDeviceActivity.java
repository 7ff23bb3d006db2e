/*
 * Injects dependencies into BindDeviceActivity and supplies a component-aware view model factory.
 * A listener added in the constructor calls inject() once the context is available. inject()
 * reaches the activity component through componentManager(), which creates the
 * ActivityComponentManager under a lock on first call and returns the same instance afterwards.
 * The injected flag makes later calls to inject() do nothing.
 */
package com.valrevo.bind.bind;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.pair.BindDeviceActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BindDeviceActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject(); it is not volatile, so it relies on inject() being called from the thread
     * that delivers the context callback.
     */
    public boolean injected = false;

    public Hilt_BindDeviceActivity() {
        this.addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BindDeviceActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first null check skips locking once the manager exists, and the check inside the
        // lock keeps creation to one instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BindDeviceActivityInjector) this.generatedComponent()).injectBindDeviceActivity((BindDeviceActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so the default factory handed to view model lookups passes
        // through the component-aware factory first.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
