/*
 * Base for the year sleep fragment: it builds one FragmentComponentManager per instance on first
 * use, wraps the host context so getContext returns a wrapper tied to this fragment, and injects
 * the concrete SleepYearFragment on attach. Both onAttach overloads wrap the context and then
 * inject, and the baseContext and injected checks make later calls no-ops. ViewModels are created
 * through Hilt's fragment factory, which falls back on the framework default.
 */
package com.valrevo.sleep.fragment;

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

import sleep.fragment.di.SleepYearFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to SleepYearFragment, so that must be the concrete subclass.
 */
public abstract class Hilt_SleepYearFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built from the first non-null host context and reused by every later getContext call.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // app.di.support.ObjectSupplier
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: racing first callers all get the single manager created under the
     * lock.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public final void createContextWrapper() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs member injection only once per instance.
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a call that re-enters during injection, or follows a thrown
            // injection, does nothing.
            this.injected = true;
            ((SleepYearFragmentInjector) generatedComponent()).injectSleepYearFragment((SleepYearFragment) Casts.cast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        }
        // A call before onAttach still gets the wrapper, which is built here lazily.
        createContextWrapper();
        return this.baseContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is the delegate that Hilt's factory falls back to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // androidx Fragment forwards this call to onAttach(Activity) when the host has an
        // activity, so the next two calls are then no-ops.
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is made on each call and is not cached in baseContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        ContextWrapper contextWrapper = this.baseContext;
        // Example: retained across recreation, the wrapper was built for activity A and the
        // fragment is now attached to B; findActivity returns A, A != B, so the flag becomes
        // false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        // On the first attach baseContext is null, so contextMatches remains true.
        Guards.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }
}
