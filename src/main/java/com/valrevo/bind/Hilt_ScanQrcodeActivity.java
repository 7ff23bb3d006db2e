/*
 * Adds Hilt injection to a BaseActivity subclass, passing its view-model and view-binding type
 * parameters through unchanged. The constructor registers a context-available listener whose
 * callback runs inject(), which obtains the component from a lazily created
 * ActivityComponentManager and injects the object as a ScanQrcodeActivity. The volatile manager,
 * its lock and the injected flag make the component get built once and injection run once. Default
 * view-model creation also goes through Hilt.
 */
package com.valrevo.bind;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import bind.injector.ScanQrcodeActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ScanQrcodeActivity<VM extends BaseViewModel<? extends BaseModel>, VB
        extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the manager assigned inside the lock is fully visible to threads that skip
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registration happens at construction so that the callback is in place before the context
     * becomes available.
     */
    public Hilt_ScanQrcodeActivity() {
        super();
        addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the first check avoids the lock after creation, and the second check
     * stops a racing thread from creating a second manager.
     */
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
    /**
     * The injected flag keeps repeated callbacks from injecting twice; the cast requires this
     * object to be a ScanQrcodeActivity and the component to implement ScanQrcodeActivityInjector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ScanQrcodeActivityInjector) generatedComponent()).injectScanQrcodeActivity(
                    (ScanQrcodeActivity) Casts.cast(this));
        }
    }

    /**
     * Wraps the superclass factory so that Hilt can create the view models it knows and delegates
     * the others.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
