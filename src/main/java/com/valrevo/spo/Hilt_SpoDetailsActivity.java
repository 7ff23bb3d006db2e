/*
 * Lets Hilt inject SpoDetailsActivity. The constructor registers a listener that calls inject()
 * once the activity's context is available. inject() casts the generated component of the lazily
 * built ActivityComponentManager to SpoDetailsInjector and injects this activity, with the
 * injected flag stopping a second injection. The view model factory wraps the superclass factory.
 */
package com.valrevo.spo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import spo.details.di.SpoDetailsInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
/**
 * Hilt base for {@link SpoDetailsActivity}: lazily creates the component manager and
 * injects the activity once its context is available.
 */
public abstract class Hilt_SpoDetailsActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully built
     * manager; componentManagerLock guards its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    //是否注入
    public boolean injected = false;

    public Hilt_SpoDetailsActivity() {
        // Done in the constructor so the listener is already registered when onCreate dispatches
        // context availability.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        //为该activity注册一个OnContextAvailableListener， 当onCreate()调用时，activity不为空，可调用onContextAvailable()
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Double-checked locking so the component manager is created only once.
    public final ActivityComponentManager componentManager() {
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
            // The flag is set before the injector runs, so a nested or later call skips injection,
            // and it stays set even if injection throws.
            injected = true;
            ((SpoDetailsInjector) generatedComponent()).injectSpoDetailsActivity((SpoDetailsActivity)Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models that Hilt does not
        // provide itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
