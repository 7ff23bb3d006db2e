/*
 * Injects EditAlarmActivity's members as soon as the activity gains a context, through a listener
 * added in the constructor. inject() pulls the component from an ActivityComponentManager that
 * componentManager() builds on first use and reuses afterwards, and generatedComponent() returns
 * that same component. View models are obtained through a factory that consults the component
 * first and then the superclass factory.
 */
package com.valrevo.device.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.alarm.injection.EditAlarmActivityMembersInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for EditAlarmActivity that injects its members once a context is available and exposes the
 * component through generatedComponent().
 */
public abstract class Hilt_EditAlarmActivity <VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * The volatile write publishes the manager safely to threads that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_EditAlarmActivity() {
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
                // The listener fires once the context exists, so injected members are ready before
                // code that runs later in the lifecycle.
                Hilt_EditAlarmActivity.this.inject();
            }
        });
    }

    // Lazily created once, with double-checked locking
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
        // Public and non-final, so a subclass can supply another manager; componentManager() calls
        // it at most once per activity.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first means only the first call reaches the injector.
            injected = true;
            ((EditAlarmActivityMembersInjector) generatedComponent()).injectEditAlarmActivity(Casts.<EditAlarmActivity>cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
