/*
 * Wraps a lazy-loading base fragment so that it takes its dependencies from a per-fragment
 * component. On attach, it builds a context wrapper from the host context and then injects once
 * through the day injector. getContext and the layout inflater both hand out wrapped contexts. The
 * component manager is created lazily and is shared by injection and generatedComponent.
 */
package com.valrevo.calorie.fragment;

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

import app.calorie.inject.CalorieDayInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CalorieDayFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * creating a manager, and volatile makes the published one visible to threads that skip the
     * lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    /**
     * Needs a non-null host context, so it runs only after super.onAttach or after the null check
     * in getContext; nothing in this class clears the wrapper once it is set.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment's dependencies only once through the generated component.
    public void inject() {
        // The flag is set before injecting, so a second attach call skips injection.
        if (!injected) {
            injected = true;
            ((CalorieDayInjector) generatedComponent()).injectCalorieDayFragment((CalorieDayFragment) Casts.cast(this));
        }
    }


    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to the component-aware factory, so view models for
        // this fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so the host context exists before the wrapper is built from
        // it; for an activity host it also reaches the Activity overload, which leaves the next
        // two calls with nothing to do.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated for this fragment also get a component-aware context rather than the bare
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }


    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Example: after attaching to activity A and then to activity B, the wrapper still
        // resolves to A, so the check fails; a null wrapper or the same activity passes.
        Guards.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
