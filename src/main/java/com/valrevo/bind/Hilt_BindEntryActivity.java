/*
 * Gives a BaseActivity subclass Hilt injection. The constructor registers a context-available
 * listener, and when that listener fires, inject() fetches the activity component from a lazily
 * created ActivityComponentManager and injects the object as a BindEntryActivity. The manager
 * field and the injected flag are shared state, so the component is built once and injection runs
 * once. The view-model factory is also routed through Hilt.
 */
package com.valrevo.bind;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import bind.injector.BindEntryActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * class : 绑定入口
 */

public abstract class Hilt_BindEntryActivity<VM extends BaseViewModel<? extends BaseModel>, VB
        extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published by one thread is seen fully built by others in the
     * double-checked componentManager().
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener must be registered at construction so that it is in place before the context
     * becomes available.
     */
    public Hilt_BindEntryActivity() {
        super();
        addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * The outer check skips locking once the manager exists; the inner check under the lock stops
     * two racing threads from each creating one.
     */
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
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    /**
     * The injected flag keeps a repeated context callback from injecting twice; the cast requires
     * this object to be a BindEntryActivity and the component to implement
     * BindEntryActivityInjector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BindEntryActivityInjector) generatedComponent()).injectBindEntryActivity(
                    (BindEntryActivity) Casts.cast(this));
        }
    }

    /**
     * Wraps the superclass factory with Hilt's activity factory, so Hilt can supply the view
     * models it knows and hands the rest to the superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
