/*
 * Connects the dial classification fragment, which extends a lazy-loading base fragment, to Hilt
 * injection. When attached, it wraps its host context in a context that carries the fragment
 * component. It then calls inject() once to fill DialClassificationFragment's fields from the
 * lazily created FragmentComponentManager. Both getContext and the layout inflater hand out
 * wrapped contexts, so lookups and inflated views reach the fragment's component. The cached
 * wrapper and the injected flag keep setup to one pass per instance.
 */
package com.valrevo.device.dial.classification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import o00O0000.DialClassificationFragmentMembersInjector;

import com.valrevo.mvvm.base.BaseLazyFragment;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.support.Casts;
import app.di.support.Guards;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DialClassificationFragment<VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding>
    extends BaseLazyFragment<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or the first getContext call, then reused. The Activity-based
   * onAttach compares its activity against each later host.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked read in componentManager() never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager of this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a {@link FragmentComponentManager}. Override this method if
   * you need a different {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps super.getContext() rather than getContext(), because calling this class's override
      // here would recurse back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Inject the Fragment when the Fragment is attached to a {@link android.content.Context}.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((DialClassificationFragmentMembersInjector) generatedComponent()).injectDialClassificationFragment((DialClassificationFragment) Casts.cast(this));
    }
  }

  /**
   * Null whenever there is no host context (before attach or after detach), as Fragment does.
   */
  @Override
  public Context getContext() {
    // Checked before initializing so that the wrapper is never built around a missing base
    // context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both attach overrides run this same setup, and the injected flag turns the second inject()
    // into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater supplied by the superclass, so views inflated for this fragment resolve
    // dependencies through the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * This is called when this Fragment is attached to an Activity.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A null wrapper means this is the first attach. Otherwise the activity behind the cached
    // wrapper must be this one, because the wrapper and the injected fields belong to the first
    // host. For example, reattaching a retained instance to a new activity after rotation fails
    // this check and throws.
    boolean contextMatches = wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity;
    Guards.checkState(contextMatches,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }
}
