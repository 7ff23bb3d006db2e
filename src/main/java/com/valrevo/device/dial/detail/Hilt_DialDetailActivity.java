/*
 * Sets up dependency injection for the dial detail activity. The constructor adds a context
 * listener, and when the context becomes available, inject retrieves the activity component and
 * calls injectDialDetailActivity with this instance. The component comes from a manager that
 * componentManager builds once, under a lock, on first use.
 */
package com.valrevo.device.dial.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.dialdetail.DialDetailActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_DialDetailActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile works with the lock in componentManager so that readers outside the lock never see a
   * partly constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DialDetailActivity() {
    super();
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager, creating it first if no earlier call has done so.
    return componentManager().generatedComponent();
  }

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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // This guard keeps injection to a single run per instance, even if onContextAvailable is
    // delivered more than once.
    if (!injected) {
      injected = true;
      ((DialDetailActivityInjector) generatedComponent()).injectDialDetailActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
