/*
 * Gives EventReminderActivity its injection hooks. A context listener registered in the
 * constructor triggers inject(), which asks componentManager() for the activity component and
 * passes this activity to the component's EventReminderActivity injector. The manager field is
 * built lazily under a lock and shared by generatedComponent() and inject(). The default ViewModel
 * factory is wrapped by Hilt so ViewModels can take injected constructor arguments.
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

import app.eventreminder.injection.EventReminderActivityMembersInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same pattern for EventReminderActivity: generatedComponent() returns the generated activity component.
 */
public abstract class Hilt_EventReminderActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager() call; volatile so the double-checked lookup sees a
     * completely built object.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Guards inject(); it is switched on before the injector runs, so any later call returns
     * without injecting again.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_EventReminderActivity() {
        // Fields are not injected here but when the activity later receives its context.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_EventReminderActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // The re-check under the lock ensures at most one manager per instance even when
                // two threads race past the first check.
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    /**
     * Left overridable; componentManager() is final and is the only caller shown, so this runs
     * once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Raising the flag first means a nested call to inject() from within the injector also
            // returns early.
            this.injected = true;
            ((EventReminderActivityMembersInjector) generatedComponent()).injectEventReminderActivity((EventReminderActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles its own ViewModels and delegates the rest to the factory
        // inherited from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
