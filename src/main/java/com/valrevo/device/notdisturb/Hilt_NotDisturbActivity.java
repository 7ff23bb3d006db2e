/*
 * Injects the do-not-disturb activity through Hilt. A listener added at construction calls
 * inject() when a context is available. inject() looks up the component via an
 * ActivityComponentManager built once on demand, casts it to NotDisturbActivityInjector and
 * injects the NotDisturbActivity subclass. View models are likewise created through a Hilt-aware
 * factory.
 */
package com.valrevo.device.notdisturb;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;

import notdisturb.di.NotDisturbActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NotDisturbActivity<
        VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Published once under componentManagerLock. The volatile keyword lets lock-free readers see
     * the manager only after it is fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_NotDisturbActivity() {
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
        // The unlocked check makes calls after creation cheap. The locked recheck keeps
        // simultaneous first calls from each building a manager.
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
        // Because the flag is set before injecting, inject() runs its body at most once per
        // instance; repeat calls, even after an exception, do nothing.
        if (!injected) {
            injected = true;
            ((NotDisturbActivityInjector) generatedComponent())
                    .injectNotDisturbActivity((NotDisturbActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default, injecting the view models Hilt knows and
        // passing others to the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
