/*
 * Brings an activity into Hilt injection. A listener added in the constructor calls inject() once
 * the context exists. inject() takes the activity component from a lazily made
 * ActivityComponentManager and injects the concrete ActivityCenterStyleActivity, skipping any
 * later call. The default view-model factory is routed through Hilt's activity factory.
 */
package com.valrevo.device.activtycenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.activitycenter.injection.ActivityCenterStyleActivityMembersInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ActivityCenterStyleActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ActivityCenterStyleActivity() {
        super();
        // The listener is registered here instead of injecting, since no context exists during
        // construction.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        // Injects once the activity's context becomes available.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once set, the manager is returned without locking; otherwise the
        // retest under the lock ensures only one is created.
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
        // This is not final, so a subclass may supply a different manager; componentManager()
        // calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so a second call, even one made while injecting, does
            // nothing.
            injected = true;
            ActivityCenterStyleActivityMembersInjector generatedInjector = (ActivityCenterStyleActivityMembersInjector) generatedComponent();
            // The argument must be an ActivityCenterStyleActivity, or the cast throws
            // ClassCastException.
            generatedInjector.injectActivityCenterStyleActivity((com.valrevo.device.activtycenter.ActivityCenterStyleActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
