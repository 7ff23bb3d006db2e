/*
 * Injects dependencies into KeepAliveGuideActivity and supplies its default view model factory. A
 * listener registered in the constructor triggers inject() once the context is available. inject()
 * obtains the activity component from componentManager(), which constructs an
 * ActivityComponentManager on first use under componentManagerLock and caches it in a volatile
 * field. The injected flag keeps injection to one run.
 */
package com.valrevo.bind.permission.keepaliveguide;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import permission.keepalive.KeepAliveGuideActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_KeepAliveGuideActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a completely constructed manager
     * once it is non-null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_KeepAliveGuideActivity() {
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
                Hilt_KeepAliveGuideActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the field is null, and the inner
        // test keeps creation to one instance.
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
            // The flag is set before the injector call, so a call that re-enters or repeats
            // returns without injecting again.
            this.injected = true;
            ((KeepAliveGuideActivityInjector) this.generatedComponent()).injectKeepAliveGuideActivity((KeepAliveGuideActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
