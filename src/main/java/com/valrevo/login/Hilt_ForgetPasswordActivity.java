/*
 * Base class that gives ForgetPasswordActivity its Hilt injection. Its constructor registers a
 * context listener, and the first notification runs inject, which casts generatedComponent to
 * ForgetPasswordInjector and injects this activity. componentManager creates the single
 * ActivityComponentManager on first use, guarded by componentManagerLock.
 * getDefaultViewModelProviderFactory puts Hilt's activity factory in front of the superclass
 * factory.
 */
package com.valrevo.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;
import di.login.ForgetPasswordInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ForgetPasswordActivity. It supplies the component used to inject ForgetPasswordActivity
 * and its view models.
 */
public abstract class Hilt_ForgetPasswordActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading it outside the lock sees a completely built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Turned true before the injector is called, so a second inject call returns without injecting
     * again.
     */
    public boolean injected = false;

    public Hilt_ForgetPasswordActivity() {
        super();
        // Registering here, in the constructor, means the listener exists before the activity
        // receives its context.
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
                Hilt_ForgetPasswordActivity.this.inject();
            }
        });
    }

    /**
     * Left open for subclasses; componentManager calls it only while holding the lock and finding
     * no manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the outer test avoids locking on every call, the inner one makes
     * sure only one manager is created.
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

    // Members are injected only once, when the context first becomes available.
    public void inject() {
        if (!injected) {
            injected = true;
            ((ForgetPasswordInjector) generatedComponent()).injectForgetPasswordActivity((ForgetPasswordActivity) Casts.cast(this));
        }
    }

    /**
     * View models known to Hilt come from Hilt's factory; all others go to the superclass factory
     * passed in.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
