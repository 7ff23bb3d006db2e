/*
 * Wires FindWatchActivity into its dependency graph. The constructor's context listener calls
 * inject() once a context exists. inject() then retrieves the activity component via
 * componentManager(), which builds an ActivityComponentManager only once using double-checked
 * locking. The activity is passed to FindWatchActivityInjector exactly once per instance, guarded
 * by the injected flag. ViewModel creation goes through a Hilt factory layered over the inherited
 * default.
 */
package com.valrevo.device.findwatch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.findwatch.FindWatchActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for FindWatchActivity: generatedComponent() yields the activity component that is cast to its injector.
 */
public abstract class Hilt_FindWatchActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Lazily filled holder for the component manager; volatile is required for the unlocked first
     * check in componentManager() to be reliable.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Tracks whether injection has been done, so that inject() runs the injector at most once for
     * this instance.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_FindWatchActivity() {
        // Registration in the constructor ensures the listener is in place before the activity's
        // context is delivered.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_FindWatchActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Checked again inside the synchronized block because another thread may have
                // created the manager between the first check and acquiring the lock.
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    public ActivityComponentManager createComponentManager() {
        // The manager is bound to this activity; componentManager() caches it so each
        // generatedComponent() call reuses the same one.
        return new ActivityComponentManager(this);
    }

    /**
     * Casting generatedComponent() throws ClassCastException when the component does not implement
     * FindWatchActivityInjector.
     */
    public void inject() {
        if (!this.injected) {
            // Flag is raised before the injector call, so re-entering inject() during injection
            // returns immediately.
            this.injected = true;
            ((FindWatchActivityInjector) generatedComponent()).injectFindWatchActivity((FindWatchActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returned factory lets Hilt create its ViewModels and hands other ViewModel classes to
        // the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
