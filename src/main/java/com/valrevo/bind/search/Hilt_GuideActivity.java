/*
 * Wires a BaseActivity subclass into Hilt so it can be injected as GuideActivity. The constructor
 * registers a context listener that calls inject. inject takes the component from a lazily built
 * ActivityComponentManager and passes the activity to GuideActivityInjector once per instance.
 * ViewModels come from a Hilt-aware factory that wraps the base class's factory.
 */
package com.valrevo.bind.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.qrcode.GuideActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

/*
 * Injection base for GuideActivity.
 * @see dagger.hilt.android.internal.managers.ActivityComponentManager for details.
 */
public abstract class Hilt_GuideActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so a thread reading it outside the lock
   * sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject() call, even one made during injection,
   * returns at once.
   */
  public boolean injected = false;

  public Hilt_GuideActivity() {
    super();
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerContextListener() {
    // Injects as soon as a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * @return The ActivityComponentManager used for Dagger/Hilt injection.
   */
  public final ActivityComponentManager componentManager() {
    // The unlocked null test keeps later calls cheap; the second test inside the lock stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}.
   * Override this method to create a custom {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GuideActivityInjector) generatedComponent()).injectGuideActivity((GuideActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory resolves Hilt-enabled ViewModels and falls back to the superclass
    // factory passed here for all others.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
