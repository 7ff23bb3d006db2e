/*
 * Lets Hilt inject members into CameraXActivity, which builds on BaseActivity. The constructor
 * registers a context listener that calls inject() once a context exists. inject() gets the
 * component from a lazily built ActivityComponentManager, casts it to CameraXInjector and passes
 * it this activity. generatedComponent() uses the same manager, and the default view-model factory
 * is wrapped so Hilt can supply view models.
 */
package com.valrevo.camerax;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import app.camerax.inject.CameraXInjector;

import app.di.support.Casts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CameraXActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends
    BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread which sees a non-null value also sees a fully built manager; it is
     * written only inside componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before injecting, so a later call to inject() does nothing and members are
     * injected at most once.
     */
    public boolean injected = false;

    public Hilt_CameraXActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        // Inject once a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock, so a thread that waited on the lock reuses the
                // manager another thread built instead of creating a second one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CameraXInjector) generatedComponent()).injectCameraXActivity((CameraXActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates its own view models and falls back to the activity's usual
        // factory, passed here, for all others.
        return DefaultViewModelFactories.getActivityFactory(
            this /* owner */, super.getDefaultViewModelProviderFactory());
    }
}
