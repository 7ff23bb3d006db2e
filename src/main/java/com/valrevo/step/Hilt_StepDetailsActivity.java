/*
 * Wires Hilt injection into StepDetailsActivity, which extends TabDetailsActivity. A
 * context-available listener added in the constructor calls inject. inject casts the component
 * from the lazily built ActivityComponentManager to StepDetailsActivityInjector and injects the
 * subclass once. getDefaultViewModelProviderFactory hands the inherited factory to Hilt as its
 * fallback.
 */
package com.valrevo.step;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.TabDetailsActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.step.di.StepDetailsActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StepDetailsActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends TabDetailsActivity<VM, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path, which is why it is volatile.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    // Guards against injecting more than once.
    public boolean injected = false;

    public Hilt_StepDetailsActivity() {
        super();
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
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only the first caller to get here under the lock creates the manager; the
                    // others find it already set.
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
            // Flipped before injecting so a reentrant call cannot inject twice. An injection that
            // throws is not retried.
            injected = true;
            ((StepDetailsActivityInjector) generatedComponent()).injectStepDetailsActivity((StepDetailsActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and defers to the inherited factory for
        // the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
