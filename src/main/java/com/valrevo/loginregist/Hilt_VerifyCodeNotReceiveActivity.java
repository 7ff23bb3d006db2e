/*
 * Injects VerifyCodeNotReceiveActivity through Dagger Hilt. The constructor registers a context
 * listener whose callback runs inject(). inject() gets the activity component via
 * componentManager(), casts it to VerifyCodeNotReceiveInjector and passes this activity in.
 * componentManager() builds one ActivityComponentManager lazily and shares it with
 * generatedComponent(), and the default ViewModel factory is wrapped by Hilt's.
 */
package com.valrevo.loginregist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.login.thirdparty.VerifyCodeNotReceiveInjector;

import app.di.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VerifyCodeNotReceiveActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_VerifyCodeNotReceiveActivity() {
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
                Hilt_VerifyCodeNotReceiveActivity.this.inject();
            }
        });
    }

    /**
     * This method is left overridable so a subclass can provide another manager.
     * componentManager() calls it while holding componentManagerLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        // Unlocked fast path: once the manager exists, callers return it without touching the
        // lock.
        if (componentManager == null) {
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
            // The flag is set before the injector call, so a nested inject() made while injection
            // is running returns without injecting again.
            injected = true;
            ((VerifyCodeNotReceiveInjector) generatedComponent()).injectVerifyCodeNotReceiveActivity((VerifyCodeNotReceiveActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass one, so view models requested without an explicit
        // factory are created through the activity component.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
