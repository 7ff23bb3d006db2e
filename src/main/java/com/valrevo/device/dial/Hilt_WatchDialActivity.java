/*
 * Injects WatchDialActivity's members through a listener that the constructor adds and that runs
 * once a context is available. inject() sends the activity to WatchDialInjector through the
 * component behind generatedComponent(). That component belongs to an ActivityComponentManager
 * created lazily and then shared. The default view-model factory is wrapped so that the component
 * can provide view models.
 */
package com.valrevo.device.dial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dialinjectors.WatchDialInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for WatchDialActivity that injects its members once a context is available and exposes the
 * component through generatedComponent().
 */
public abstract class Hilt_WatchDialActivity <VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that the members injector runs only once per activity.
     */
    public boolean injected = false;

    public Hilt_WatchDialActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The outer-class reference is needed because inside the anonymous listener, this
                // would be the listener.
                Hilt_WatchDialActivity.this.inject();
            }
        });
    }

    // Lazily created once, with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Reached only by the first thread to take the lock while the field is still
                    // null.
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
        if (!injected) {
            // The flag is set before calling the injector, so a re-entrant call returns without
            // injecting again.
            injected = true;
            ((WatchDialInjector) generatedComponent()).injectWatchDialActivity(Casts.<WatchDialActivity>cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory acts as the delegate for view models that the component does not
        // supply.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
