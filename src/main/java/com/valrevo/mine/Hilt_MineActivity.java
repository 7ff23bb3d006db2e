/*
 * Gives MineActivity its Dagger Hilt dependencies. The constructor adds a context-available
 * listener that calls inject(). Guarded by the injected flag, inject() casts the component from a
 * lazily built, shared ActivityComponentManager to MineInjector and injects this activity.
 * generatedComponent() returns the same component, and the default ViewModel factory is wrapped by
 * Hilt's.
 */
package com.valrevo.mine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.mine.MineInjector;

import app.di.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MineActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs. It is volatile so the lock-free read there sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MineActivity() {
        super();
        // Registering at construction ties injection to onCreate's context dispatch, before any
        // subclass code after super.onCreate.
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
                Hilt_MineActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        // Passes this activity as the manager's owner. Because the result is cached, overriding
        // this changes the manager that every later call sees.
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Members are injected only once, when the context first becomes available.
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat context dispatch or a nested call
            // skips the injector.
            injected = true;
            ((MineInjector) generatedComponent()).injectMineActivity((MineActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
