/*
 * Injects ManageActivity through Hilt. The constructor attaches a listener, and when the
 * activity's context becomes available it calls inject(). inject() pulls the component from a
 * lazily created ActivityComponentManager and has ManageActivityInjector populate the activity.
 * generatedComponent() and inject() share that single cached manager, created under componentLock.
 * Hilt also wraps the default ViewModel factory.
 */
package com.valrevo.device.manage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.manage.ManageActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ManageActivity: generatedComponent() supplies the activity component, and inject() fills fields once.
 */
public abstract class Hilt_ManageActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Starts null and is assigned once by componentManager(); volatile makes the double-checked
     * locking pattern sound.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * True once injection has begun; later context callbacks then leave existing fields untouched.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_ManageActivity() {
        // No context exists during construction, so injection is attached to the context callback
        // instead.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ManageActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // Only reached when the manager is still missing after locking, so concurrent
                    // first calls share one instance.
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    public ActivityComponentManager createComponentManager() {
        // Overridable factory method; its result is cached by componentManager() and never rebuilt
        // for this activity.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag before the call keeps a nested inject() from starting a second
            // injection.
            this.injected = true;
            ((ManageActivityInjector) generatedComponent()).injectManageActivity((ManageActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt ViewModels are resolved first and any other
        // ViewModel is created by the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
