/*
 * Base class for StepsYearFragment that handles attaching: it wraps the host context once and
 * injects the fragment once. inject() gets the component through componentManager(), which builds
 * a FragmentComponentManager on first use under componentManagerLock. It casts that component to
 * StepsYearFragmentInjector and calls injectStepsYearFragment on this instance, cast to
 * StepsYearFragment. contextWrapper and injected are never cleared, so a reattached instance keeps
 * its first wrapper and is not injected again. Contexts, inflaters and ViewModel factories handed
 * out by the fragment are wrapped through the Hilt helpers.
 */
package com.valrevo.step.fragment;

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

import selvarix.StepsYearFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StepsYearFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Hilt wrapper around the fragment's base context, created lazily.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the fast path in componentManager(), which reads without the lock, sees the
     * manager only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before the injector runs and left true, which makes a second inject() call, from
     * the other onAttach overload or a reattach, a no-op.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The first null test avoids locking after creation. The second, under the lock, keeps two
     * racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps super.getContext() instead of getContext(), since the override calls this
            // method and would recurse while the field is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // A plain cast: it throws ClassCastException when the component is not a
            // StepsYearFragmentInjector.
            StepsYearFragmentInjector generatedInjector = (StepsYearFragmentInjector) generatedComponent();
            StepsYearFragment fragment = (StepsYearFragment) Casts.cast(this);
            generatedInjector.injectStepsYearFragment(fragment);
        }
    }

    @Override
    public android.content.Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(android.content.Context context) {
        // super.onAttach must come first so the host context is available to wrap.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater that super returns in a new fragment-bound context.
        // contextWrapper is not reused here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Also guards against the fragment being attached again to a different activity.
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null only before the first attach. Afterwards, the kept wrapper's activity must match
        // the one now attaching, since initContextWrapper will not replace the wrapper.
        ContextWrapper wrapper = contextWrapper;
        Guards.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
