/*
 * Hooks the motion-mode activity into Hilt. The constructor registers a listener, and when a
 * context becomes available the listener calls inject(). inject() obtains the component through a
 * lazily and singly created ActivityComponentManager, casts it to MotionModeActivityInjector and
 * injects the MotionModeActivity subclass. The view-model factory is also swapped for a Hilt-aware
 * one.
 */
package com.valrevo.device.motionmode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.motionmode.MotionModeActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MotionModeActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Null until componentManager() first runs. Volatile, so that a thread reading it without the
     * lock sees a completely built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MotionModeActivity() {
        super();
        // Registering here guarantees the listener exists before the activity dispatches context
        // availability, so injection precedes subclass code.
        registerOnContextAvailableListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // inner test keeps racing callers from creating two.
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
        // Setting the flag first limits injection to a single attempt per instance; a second call
        // returns at once.
        if (!injected) {
            injected = true;
            ((MotionModeActivityInjector) generatedComponent())
                    .injectMotionModeActivity((MotionModeActivity) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates view-model creation to Hilt for view models it knows, with the inherited
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
