/*
 * Injects dependencies into PermissionGuideActivity and supplies its default view model factory.
 * The constructor adds a listener that calls inject() when the context is ready. inject() fetches
 * the activity component through componentManager(), which lazily creates a single
 * ActivityComponentManager with double-checked locking. The injected flag ensures the injector
 * runs at most once for this instance.
 */
package com.valrevo.bind.permission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import permission.PermissionGuideActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PermissionGuideActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays true after the first inject(), so later context callbacks or direct calls skip
     * injection.
     */
    public boolean injected = false;

    public Hilt_PermissionGuideActivity() {
        this.addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PermissionGuideActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Without the inner re-check under the lock, two threads that both passed the outer check
        // could each create a manager, and one would be lost.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The component must implement PermissionGuideActivityInjector, or the cast throws
            // ClassCastException after the flag is already set.
            this.injected = true;
            ((PermissionGuideActivityInjector) this.generatedComponent()).injectPermissionGuideActivity((PermissionGuideActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
