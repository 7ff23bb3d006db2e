/*
 * Hooks the user fragment into a Dagger Hilt fragment component. Attaching builds a fragment-bound
 * context wrapper, which getContext() and onGetLayoutInflater then supply. Attaching also injects
 * members once, through the lazily created component cast to UserFragmentInjector. A state check
 * rejects reattachment to a different activity, and view models come from a Hilt fragment factory.
 */
package com.valrevo.user;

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

import app.user.di.UserFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UserFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper returned from getContext(); also used to detect re-attachment to another activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Assigned at most once, inside the lock; volatile so the unlocked first check in
     * componentManager() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector call, so a second onAttach path finds it true and skips
     * injection.
     */
    public boolean injected = false;

    public Hilt_UserFragment() {
        super();
    }

    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only reached when both null checks fail, so two threads racing here still
                    // create a single manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Call this method before any methods that depend on {@link #contextWrapper} are run.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Kept after the first attach; it is not rebuilt, which is why a reattach must be
            // checked against the activity it already wraps.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserFragmentInjector) generatedComponent()).injectUserFragment(Casts
                    .<UserFragment>cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // These calls repeat the ones in onAttach(Activity); the null check and the injected flag
        // make the second run do nothing.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper tied to this fragment as their
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper may set it; null here means this is the first attach.
        ContextWrapper wrapper = contextWrapper;
        // Example: the wrapper was built while attached to activity A; attaching this instance to
        // B makes findActivity return A, so A == B is false and the condition fails.
        Guards.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
