/*
 * Sets up field injection for ExpressCardActivity. When the activity gains a context, the listener
 * added in the constructor calls inject(). That method obtains the activity component through a
 * lazily built, per-instance ActivityComponentManager, casts it to ExpressCardActivityInjector,
 * and injects the activity. The default ViewModel factory is replaced by Hilt's wrapper around the
 * inherited one.
 */
package com.valrevo.device.expresscard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.expresscard.ExpressCardActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExpressCardActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on demand by componentManager(); volatile so readers outside the lock never see a
     * half-initialised manager.
     */
    public volatile ActivityComponentManager component;
    /**
     * Dedicated lock object, so the lazy creation does not synchronize on the activity itself.
     */
    public final Object componentLock = new Object();
    /**
     * Once true, inject() does nothing; it is set before injecting to block repeated callbacks.
     */
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_ExpressCardActivity() {
        addContextListener();
    }

    public final void addContextListener() {
        // The listener fires once the activity has a context; until then no injected field may be
        // used.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ExpressCardActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // Runs only when the field is still null after acquiring the lock, so a racing
                    // thread cannot overwrite an existing manager.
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
            // The component must implement ExpressCardActivityInjector and this object must be an
            // ExpressCardActivity, or a ClassCastException results.
            this.injected = true;
            ((ExpressCardActivityInjector) generatedComponent()).injectExpressCardActivity((ExpressCardActivity) Casts.cast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt so injected ViewModels resolve through the activity component, with
        // the superclass factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
