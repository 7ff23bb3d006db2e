/*
 * Provides the dependency-injection plumbing that AddEventReminderActivity builds on. The
 * constructor registers a listener so that, once the activity has a context, inject() fetches the
 * activity component and hands the activity to its members injector. The component comes from an
 * ActivityComponentManager that is created on first demand and then reused by every later
 * generatedComponent() call. The default ViewModel factory is routed through Hilt so ViewModels
 * can receive injected dependencies.
 */
package com.valrevo.device.eventreminder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.eventreminder.injection.AddEventReminderActivityMembersInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for AddEventReminderActivity: fields are injected once a context is available, and generatedComponent()
 * exposes the activity component.
 */
public abstract class Hilt_AddEventReminderActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until componentManager() first runs; volatile so a thread that reads a non-null
     * value also sees the fully constructed manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set by inject() before the injector runs, so a repeated context callback does not inject a
     * second time.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_AddEventReminderActivity() {
        // Injection is deferred to the context callback because no context exists yet while the
        // constructor runs.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_AddEventReminderActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Second null check inside the lock: two threads may both pass the outer check,
                // and only the first one to take the lock creates the manager.
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() must return an object implementing
            // AddEventReminderActivityMembersInjector, or this cast throws ClassCastException.
            AddEventReminderActivityMembersInjector addEventReminderActivityMembersInjector = (AddEventReminderActivityMembersInjector) generatedComponent();
            // The activity is cast to the concrete AddEventReminderActivity, so this base only
            // works for that class or one of its subclasses.
            addEventReminderActivityMembersInjector.injectAddEventReminderActivity((AddEventReminderActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-annotated ViewModels are built from the activity
        // component, while the default factory remains the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
