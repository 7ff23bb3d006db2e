/*
 * Hooks the map activity into Hilt. The constructor subscribes to the context-available event, and
 * the resulting inject call runs the injector once. The injector comes from a component owned by a
 * lazily created, lock-guarded ActivityComponentManager. The view-model factory is wrapped the
 * same way, with the superclass factory as its delegate.
 */
package com.valrevo.sport.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import sport.map.di.SportMapInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SportMapActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile because of the unlocked read that begins componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SportMapActivity() {
        super();
        // Subscribing during construction is what makes injection happen without the subclass
        // calling inject itself.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injects as soon as a context is available.
     */
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Double-checked creation: the lock plus the repeated null test keep racing
                    // first callers from each building a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager
     createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the dependencies of this activity once.
     */
     public void inject() {
        if (!injected) {
            // Marked before injecting, so repeated or re-entrant calls return without a second
            // injection.
            injected = true;
            ((SportMapInjector) generatedComponent()).injectSportMapActivity((SportMapActivity) Casts.cast(this));
        }
    }

    @Override
    public
    ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
