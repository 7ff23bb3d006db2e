/*
 * Lets Hilt inject SpoDayFragment. Both onAttach overloads build a context wrapper from the host
 * context and then call inject(), which hands this fragment to the FragmentComponentManager's
 * component cast to SpoDayFragmentInjector. The wrapper is built only while null and the injected
 * flag blocks a second injection, so when both overloads run the second adds nothing. getContext()
 * and the layout inflater give out contexts wrapped with this fragment.
 */
package com.valrevo.spo.fragment;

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

import spo.fragment.di.SpoDayFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
/**
 * Hilt base for {@link SpoDayFragment}: wraps the host context and injects the fragment
 * once it is attached.
 */
public abstract class Hilt_SpoDayFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseLazyFragment<VM, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and kept afterwards; onAttach(Activity) compares its
     * activity with any later host.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    //是否注入
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the component manager is created only once.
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
            // Reads super.getContext() because this class's getContext() calls this method, which
            // would loop back here before the field is set.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested or later call skips injection,
            // and it stays set even if injection throws.
            injected = true;
            SpoDayFragmentInjector injector = ((SpoDayFragmentInjector) generatedComponent());
            SpoDayFragment detectionFragment = (SpoDayFragment) Casts.cast(this);
            injector.injectSpoDayFragment(detectionFragment);
        }
    }

    // Hands out the Hilt context wrapper instead of the raw host context.
    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        // If onAttach has not built the wrapper yet, it is built here from the non-null host
        // context.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super runs first so the host context exists, because initContextWrapper() reads it
        // through super.getContext().
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context with this fragment, so views inflated through it get a
        // context tied to the fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only if there is no wrapper yet or the wrapper's activity is this one; after
        // attaching to activity A and then to B, the wrapper still leads to A, so it fails.
        Guards.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
