/*
 * Wires an activity into Hilt injection. The constructor registers a context listener whose
 * callback calls inject(). inject() asks a lazily created ActivityComponentManager for the
 * activity component and has it fill the fields of the concrete DataSharingActivity, with a flag
 * making later calls skip.
 */
package com.valrevo.datasharing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.datasharing.inject.DataSharingInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DataSharingActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DataSharingActivity() {
        super();
        // Injection is deferred to the listener because no context exists while the constructor
        // runs.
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
        // Double-checked locking: the second null test under the lock stops racing first callers
        // from each creating a manager, and volatile publishes the finished object.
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
            // The flag is set before injecting, so any repeat or nested call does nothing; if
            // injection throws, later calls still do not retry.
            injected = true;
            DataSharingInjector generatedInjector = (DataSharingInjector) generatedComponent();
            // This throws ClassCastException unless the cast result is a DataSharingActivity.
            com.valrevo.datasharing.DataSharingActivity activity = (com.valrevo.datasharing.DataSharingActivity) Casts.cast(this);
            generatedInjector.injectDataSharingActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
