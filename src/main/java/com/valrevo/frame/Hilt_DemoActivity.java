/*
 * Base class for DemoActivity that lazily creates an activity component through Hilt's
 * ActivityComponentManager and injects the activity from it once a context is available. The
 * listener is registered in the constructor, so injection happens inside ComponentActivity's
 * onCreate, before code that follows a subclass's super.onCreate call. ViewModel creation is also
 * routed through Hilt's factory.
 */
package com.valrevo.frame;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import frame.di.DemoActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DemoActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile plus componentManagerLock form double-checked locking, so concurrent callers of
   * componentManager() share one manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so members injection runs at most once for this instance, even if the listener
   * fires again.
   */
  public boolean injected = false;

  public Hilt_DemoActivity() {
    super();
    setupOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void setupOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  /** Returns the ComponentManager for this Activity. */
  public final ActivityComponentManager componentManager() {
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
   * Creates a new component manager. Override to provide a custom {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
        ((DemoActivityInjector) generatedComponent()).injectDemoActivity((DemoActivity) Casts.cast(this));
    }
  }

  /**
   * Wraps the inherited factory so Hilt can build its ViewModels from this activity's component,
   * delegating to the wrapped factory for any ViewModel Hilt does not handle.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
