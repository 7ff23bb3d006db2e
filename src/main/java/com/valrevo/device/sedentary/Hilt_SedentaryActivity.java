/*
 * Performs dependency injection for this activity base at most once. The constructor adds a
 * context-available listener that calls inject. inject reads the component from a lazily created
 * ActivityComponentManager, casts it to SedentaryActivityInjector and injects this activity.
 * getDefaultViewModelProviderFactory wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package com.valrevo.device.sedentary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import app.sedentary.SedentaryActivityInjector;

import app.di.support.Casts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SedentaryActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public Hilt_SedentaryActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public volatile ActivityComponentManager componentManager;

    /**
     * Lock object used only for creating the manager, kept separate from the activity's own
     * monitor.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Returns the component manager for this.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Repeated inside the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; componentManager() invokes it at most once per instance, and only while holding
     * the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Any call after the first, from the listener or elsewhere, returns without injecting
        // again.
        if (injected) {
            return;
        }
        injected = true;
        ((SedentaryActivityInjector) generatedComponent()).injectSedentaryActivity(Casts.cast(this));
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the delegate inside the returned wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
