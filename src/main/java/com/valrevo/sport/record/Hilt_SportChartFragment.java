/*
 * Supplies a fragment base whose subclass gets its fields injected through Hilt when it attaches.
 * Attaching caches a context wrapper over the host context, then casts the component from a lazily
 * built FragmentComponentManager to SportChartInjector and injects the subclass. getContext and
 * onGetLayoutInflater hand out fragment-bound contexts instead of the raw host one, and the
 * injected flag keeps repeated attach calls harmless.
 */
package com.valrevo.sport.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseLazyFragment;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dortanix.SportChartInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SportChartFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built once from the host context by initializeContext and reused after that; this class
     * never resets it, so it stays tied to the first activity.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Both onAttach overloads call this; the flag turns whichever call comes second into a
        // no-op.
        if (!injected) {
            injected = true;
            SportChartInjector injector = ((SportChartInjector) generatedComponent());
            injector.injectSportChartFragment(Casts.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper here too, since a host context can exist before this class's onAttach
        // has created it.
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Whichever onAttach overload runs first does the injection; the other finds the flag
        // already set.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater's context so views inflated for this fragment see a context bound
        // to it, not just the activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the cached wrapper's activity is the
        // one now attaching; attaching this instance to a second activity makes it false.
        Guards.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
