/*
 * Injects HeartrateDetailsActivity's dependencies through Hilt on top of TabDetailsActivity, and
 * lets Hilt supply its default ViewModel factory. A listener added in the constructor calls
 * inject() when the context becomes available. inject() obtains the activity component from
 * componentManager(), which builds the manager once and shares it with every later caller. It
 * casts that component to HeartrateDetailsInjector and injects this activity.
 */
package com.valrevo.heartrate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.TabDetailsActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.heartrate.details.HeartrateDetailsInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class that injects {@link HeartrateDetailsActivity} once its context becomes available.
 */
public abstract class Hilt_HeartrateDetailsActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends TabDetailsActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that componentManager() can read it without the lock and still never see a
     * partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HeartrateDetailsActivity() {
        // The listener must be registered before the context becomes available; registering it any
        // later could miss the callback and skip injection.
        this.registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HeartrateDetailsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock so that only one manager is created when two threads
                // pass the first check together.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Set ahead of the injector call, so a repeated or re-entrant call returns at once, and an
        // injection that fails is not retried.
        if (!this.injected) {
            this.injected = true;
            ((HeartrateDetailsInjector) this.generatedComponent()).injectHeartrateDetailsActivity((HeartrateDetailsActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's activity factory is
        // built around.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
