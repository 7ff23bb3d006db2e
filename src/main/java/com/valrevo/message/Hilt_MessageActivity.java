/*
 * Injects MessageActivity's dependencies with Dagger Hilt. Construction registers a listener that
 * calls inject() when the context becomes available. inject() casts the component held by a lazily
 * created ActivityComponentManager to MessageInjector and passes this activity to it. The
 * component is also exposed through generatedComponent(), and the default ViewModel factory is
 * wrapped by Hilt's.
 */
package com.valrevo.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.message.MessageInjector;

import app.di.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MessageActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MessageActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        // This goes through componentManager(), so the first call, whether from inject() or
        // elsewhere, is the one that creates the manager.
        return componentManager().generatedComponent();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MessageActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is taken only while no manager exists. The inner check keeps concurrent
            // first callers from each creating one.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Members are injected only once, when the context first becomes available.
    public void inject() {
        if (!injected) {
            injected = true;
            ((MessageInjector) generatedComponent()).injectMessageActivity((MessageActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt's factory does not handle itself fall through to the superclass
        // factory it wraps.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
