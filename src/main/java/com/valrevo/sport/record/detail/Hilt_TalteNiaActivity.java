/*
 * Supplies an activity base class that injects its subclass through Hilt as soon as the activity's
 * context is available. A context listener added in the constructor calls inject, which casts the
 * component held by a lazily created ActivityComponentManager to TalteNiaInjector and injects the
 * subclass. The default view model factory is routed through Hilt too.
 */
package com.valrevo.sport.record.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import taltenia.TalteNiaInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TalteNiaActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the manager published by componentManager() is seen fully constructed by other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TalteNiaActivity() {
        super();
        // Done in the constructor so the listener is in place before onCreate reports the context
        // available, which is the moment injection runs.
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
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips synchronization after creation; the recheck under the lock
        // keeps a second manager from being built.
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
        // Set first so a later context dispatch returns without injecting the fields again.
        if (!injected) {
            injected = true;
            TalteNiaInjector injector = ((TalteNiaInjector) generatedComponent());
            injector.injectTalteNiaActivity(Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the view models it knows; other requests fall through to the superclass
        // factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
