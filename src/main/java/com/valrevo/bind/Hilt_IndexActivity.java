/*
 * Adds Hilt injection to an AppCompatActivity subclass. The constructor attaches a
 * context-available listener that calls inject(), which takes the component from a lazily created
 * ActivityComponentManager and injects the object as an IndexActivity. ComponentActivity fires
 * such listeners from onCreate, so injected fields are ready once a subclass's super.onCreate call
 * returns.
 */
package com.valrevo.bind;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import bind.injector.IndexActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IndexActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager() never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener must exist before the context becomes available, so it is added at
     * construction.
     */
    public Hilt_IndexActivity() {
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
     * Creates the manager only once, even under concurrent first calls; once it exists, reads skip
     * the lock.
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
     * Guarded by injected so that injection happens once; the cast requires this object to be an
     * IndexActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((IndexActivityInjector) generatedComponent()).injectIndexActivity(
                    (IndexActivity) Casts.cast(this));
        }
    }

    /**
     * View models Hilt knows come from Hilt, and others fall back to the superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
