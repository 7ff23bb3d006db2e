/*
 * Adds dependency injection to HeartRateActivity. The constructor registers a context-available
 * listener whose only job is to call inject(). inject() resolves the activity component through
 * componentManager(), which builds and caches one ActivityComponentManager per instance under a
 * lock. It then has HeartRateActivityInjector fill the activity's fields, once only. The ViewModel
 * factory is wrapped by Hilt so ViewModels can be injected.
 */
package com.valrevo.device.heartrate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.heartrate.HeartRateActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HeartRateActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Cached manager, null before first use; declared volatile so the unlocked read in
     * componentManager() is correct across threads.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Prevents double injection: inject() sets it before calling the injector and skips all work
     * afterwards.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_HeartRateActivity() {
        // Injection waits for the context callback rather than running in the constructor.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_HeartRateActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // The inner null check keeps creation to one manager when concurrent callers
                    // both saw null outside the lock.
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
            // A ClassCastException follows if the component lacks HeartRateActivityInjector or
            // this instance is not a HeartRateActivity.
            this.injected = true;
            ((HeartRateActivityInjector) generatedComponent()).injectHeartRateActivity((HeartRateActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper serves injected ViewModels from the activity component and falls back to
        // the inherited factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
