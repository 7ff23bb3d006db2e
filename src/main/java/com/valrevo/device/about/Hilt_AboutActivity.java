/*
 * Connects an activity to Hilt injection. A context listener registered in the constructor calls
 * inject(), which takes the activity component from a lazily built ActivityComponentManager and
 * uses it to fill the concrete AboutActivity's fields; later calls skip via the injected flag.
 */
package com.valrevo.device.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.about.inject.AboutInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AboutActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AboutActivity() {
        super();
        // Injection waits for this listener because the activity has no context yet while it is
        // being constructed.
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
        // The unlocked test skips locking once a manager exists; the locked retest keeps two
        // racing first callers from each creating one.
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
        if (!injected) {
            // The flag is marked before the injector runs, so a re-entrant call returns at once; a
            // failed injection is never retried.
            injected = true;
            AboutInjector generatedInjector = (AboutInjector) generatedComponent();
            // The cast result must be an AboutActivity, otherwise a ClassCastException is thrown.
            com.valrevo.device.about.AboutActivity activity = (com.valrevo.device.about.AboutActivity) Casts.cast(this);
            generatedInjector.injectAboutActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which it receives as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
