/*
 * Supplies Hilt injection for StateFragment. onAttach builds a context wrapper tied to this
 * fragment's component, then calls inject. inject casts the lazily created component to
 * StateFragmentInjector and fills the subclass once. getContext and onGetLayoutInflater hand out
 * wrapped contexts so lookups and inflated views see the fragment's component, and the default
 * ViewModel factory is wrapped for Hilt view models. Nothing clears the wrapper, the component
 * manager or the injected flag, so all three outlive a detach.
 */
package com.valrevo.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseFragment;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.support.Guards;
import app.di.support.Casts;

import state.StateFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StateFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseFragment<VM, VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Created once from the host context and never reset, so it stays set after detach and is
     * compared against the activity of the next attach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so repeated attaches and both onAttach overloads inject only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Without a host context (before attach or after detach), return null rather than a
        // wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((StateFragmentInjector) generatedComponent()).injectStateFragment((StateFragment) Casts.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. That override therefore usually runs first, and the two calls below then do
        // nothing new.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Returns a {@link LayoutInflater} whose context is wrapped with this fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on each call, around the inflater rather than the host context,
        // and separate from the contextWrapper field.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition is false only when a wrapper already exists and was built for a different
        // activity than the one now attaching.
        Guards.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
