/*
 * Connects a BaseLazyFragment subclass to Hilt. Both attach callbacks bind a context wrapper to
 * this fragment and inject once through a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater both expose wrapped contexts, so code that asks for the context and views
 * inflated from this fragment go through contexts wrapped with
 * FragmentComponentManager.createContextWrapper. The view-model factory is routed through Hilt
 * with the superclass default as its fallback.
 */
package com.valrevo.sport.outdoor;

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

import sport.outdoor.di.OutdoorSportFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OutdoorSportFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the superclass context and kept for the fragment's lifetime;
     * onAttach(Activity) uses it to detect a second attach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * The unlocked first read in componentManager() relies on this being volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The null test is repeated inside the lock so concurrent first calls still create
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Wraps the base context once so that it is bound to this fragment.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
            this);
        }
    }

    public FragmentComponentManager
     createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the dependencies of this fragment once.
     */
     public void inject() {
        if (!injected) {
            // Setting the flag first turns the second attach overload's inject call into a no-op.
            injected = true;
            ((OutdoorSportFragmentInjector) generatedComponent()).injectOutdoorSportFragment((OutdoorSportFragment) Casts.cast(this));
        }
    }

    @Override
    public
    Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        // Reached only when a host context exists, so ensureContext never wraps a null base
        // context from this path.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public
    ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is built around the superclass inflater's context on each call, separate
        // from the cached contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when nothing is cached yet or the cached wrapper belongs to this activity;
        // otherwise the guard fails with the message below, because the cached wrapper would still
        // refer to the previous activity.
        Guards.checkState(contextWrapper == null || FragmentComponentManager
            .findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContext();
        inject();
    }
}
