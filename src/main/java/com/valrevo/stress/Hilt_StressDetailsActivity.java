/*
 * Hooks the stress details activity into a Dagger Hilt activity component. The constructor
 * registers a context listener that calls inject(). inject() casts the component held by the
 * lazily built manager to StressDetailsActivityInjector and hands it this instance as a
 * StressDetailsActivity. View model lookups go through a Hilt activity factory.
 */
package com.valrevo.stress;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.TabDetailsActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import app.di.support.Casts;

import app.stress.StressDetailsActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_StressDetailsActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends
        TabDetailsActivity<VM, VB> implements GeneratedComponentManagerHolder {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Written at most once, under componentManagerLock; volatile so the unlocked null check in
     * componentManager() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a repeated context callback does not inject twice.
     */
    public boolean injected = false;

    public Hilt_StressDetailsActivity() {
        super();
        // Registering in the constructor puts the listener in place before the context becomes
        // available during creation.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // This is a open call used to instantiate the component manager. This allows overriding and
    // wrapping the component manager as needed.
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((StressDetailsActivityInjector) generatedComponent()).injectStressDetailsActivity(Casts.<StressDetailsActivity>cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate behind Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
