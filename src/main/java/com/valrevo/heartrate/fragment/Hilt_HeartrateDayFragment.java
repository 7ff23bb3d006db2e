/*
 * Injects HeartrateDayFragment's dependencies through Hilt when it attaches, and hands out a Hilt
 * context wrapper in place of the host context. Both onAttach overloads build the cached
 * contextWrapper and then call inject(). inject() fetches the fragment component from the lazily
 * built componentManager(), casts it to HeartrateDayFragmentInjector and passes this fragment in.
 * getContext() and onGetLayoutInflater() return wrapped contexts, and
 * getDefaultViewModelProviderFactory() routes ViewModel creation through Hilt.
 */
package com.valrevo.heartrate.fragment;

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

import app.heartrate.fragment.HeartrateDayFragmentInjector;

import app.di.support.Guards;
import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class that wraps the fragment context and injects {@link HeartrateDayFragment} on attach.
 */
public abstract class Hilt_HeartrateDayFragment<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseLazyFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and kept from then on; onAttach(Activity) checks each new
     * host activity against the activity this wrapper belongs to.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in componentManager() sees either null or a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so two racing threads create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() rather than the overridden getContext(), because that
            // override calls back into this method and would recurse without end.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Set before injecting, so when both onAttach overloads run for one attach, the second
        // call is a no-op; an injection that throws is not retried.
        if (!this.injected) {
            this.injected = true;
            ((HeartrateDayFragmentInjector) this.generatedComponent()).injectHeartrateDayFragment((HeartrateDayFragment) Casts.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever there is no host context (before attach or after detach), as Fragment
        // does.
        if (super.getContext() == null) {
            return null;
        } else {
            // The wrapper is built lazily here too, so a caller that reaches getContext() before
            // onAttach finishes still gets the wrapped context rather than the raw host.
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is made around the inflater that super returns instead of reusing
        // contextWrapper, so views inflated through it see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet, or when the new activity is the one
        // the cached wrapper already belongs to; reattaching the same instance to a different
        // activity fails it.
        Guards.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }
}
