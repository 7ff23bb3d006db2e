/*
 * Injects DialListFragment's members when it attaches and swaps the host context for a
 * fragment-bound wrapper. ensureContextWrapper() builds that wrapper once from the real context,
 * and getContext() returns it. Both onAttach overloads build the wrapper and call inject(), which
 * takes the fragment component from a lazily created FragmentComponentManager. Layout inflaters
 * and the default view-model factory also pass through the component machinery.
 */
package com.valrevo.device.dial;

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

import dialinjectors.DialListInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DialListFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Built from the first non-null host context and kept for as long as this fragment instance
     * lives.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked read in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily created once, with double-checked locking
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

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is the raw host context; calling the overridden getContext() here
            // would recurse back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Fragment's onAttach(Context) also invokes onAttach(Activity) when the host is an
            // activity, so inject() runs twice in one attach; the flag turns the second call into
            // a no-op.
            injected = true;
            ((DialListInjector) generatedComponent()).injectDialListFragment(Casts.<DialListFragment>cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        // Callers get the wrapper, not the raw host context, whenever a host exists.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the base inflater is built on each call rather than cached, so
        // views inflated for this fragment see the fragment-bound context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    // A retained fragment re-attached to another activity would keep a stale context wrapper
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before ensureContextWrapper() so the check compares it with the
        // context from an earlier attach. For example, a second attach to another activity finds a
        // wrapper whose activity differs, and the check fails.
        ContextWrapper wrapper = contextWrapper;
        Guards.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
