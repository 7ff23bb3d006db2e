/*
 * Hooks an activity up to Hilt injection. The constructor registers a context listener that calls
 * inject(). inject() obtains the activity component via a lazily created ActivityComponentManager
 * and hands it the concrete ActivityCenterActivity to fill, with later calls skipped by a flag.
 */
package com.valrevo.device.activtycenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.activitycenter.injection.ActivityCenterActivityMembersInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ActivityCenterActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so a manager built by one thread is seen fully constructed by other
     * threads reading it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ActivityCenterActivity() {
        super();
        // No context exists during construction, so the listener postpones injection.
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
        // The field is checked once without the lock to avoid locking after setup, and again under
        // componentManagerLock, so concurrent first calls create exactly one manager.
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
            // The flag is set before the injector runs, so repeated or nested calls do nothing; a
            // throwing injection leaves the flag set, so it is not retried.
            injected = true;
            ActivityCenterActivityMembersInjector generatedInjector = (ActivityCenterActivityMembersInjector) generatedComponent();
            // This throws ClassCastException unless the cast result is an ActivityCenterActivity.
            generatedInjector.injectActivityCenterActivity((com.valrevo.device.activtycenter.ActivityCenterActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
