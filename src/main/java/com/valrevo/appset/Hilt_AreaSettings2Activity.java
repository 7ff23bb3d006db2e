/*
 * Injects AreaSettings2Activity's dependencies once, as soon as the activity receives a context.
 * The constructor registers a context-available listener that calls inject(). inject() sets the
 * injected flag first, so any later call does nothing. It then takes the component from the lazily
 * built ActivityComponentManager and passes this activity to its injectAreaSettings2Activity
 * method. getDefaultViewModelProviderFactory wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package com.valrevo.appset;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import c4.ActivityInjector;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_AreaSettings2Activity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AreaSettings2Activity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Lazily creates the component manager with double-checked locking.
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

    /**
     * Overridable hook that componentManager() calls at most once, under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a repeated context callback or direct call is a
        // no-op.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectAreaSettings2Activity((AreaSettings2Activity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
