/*
 * Base class giving SelectPlaceActivity Hilt field injection and Hilt-aware view model creation.
 * Construction registers a context-available listener, and when it fires, inject() runs a single
 * time, guarded by the injected flag. It fetches the activity component from componentManager(),
 * which creates the ActivityComponentManager lazily with double-checked locking. The component is
 * then cast to SelectPlaceActivityInjector to inject the concrete activity.
 */
package com.valrevo.device.weather.city;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.weather.city.SelectPlaceActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectPlaceActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Remains true for the instance's lifetime, and nothing in this class resets it.
   */
  public boolean injected = false;

  public Hilt_SelectPlaceActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Final, so subclasses cannot drop the listener that performs injection.
   */
  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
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

  /**
   * Called only from within the lock in componentManager(), and it ties the new manager to this
   * activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SelectPlaceActivityInjector) generatedComponent()).injectSelectPlaceActivity((SelectPlaceActivity) Casts.cast(this));
    }
  }

  /**
   * Wraps the inherited factory so that Hilt's view models resolve through the activity component
   * and the rest fall back to BaseActivity's factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
