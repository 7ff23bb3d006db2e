/*
 * Supplies dependency injection for the dial custom activity and for any ViewModels it creates
 * through the default factory. Construction registers a context listener. When the listener fires,
 * inject fetches the activity component from the lazily created ActivityComponentManager and calls
 * injectDialCustomActivity on it with this instance.
 */
package com.valrevo.device.dial.custom.zh;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.dialcustom.DialCustomActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_DialCustomActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock object that guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DialCustomActivity() {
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
    // Each call goes through componentManager(), so the component is created on the first request,
    // whether inject or an outside caller asks first.
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Fast path: once the manager exists, later calls return it without taking the lock.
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
    if (!injected) {
      // The flag flips first, so inject does nothing on every later call for this instance.
      injected = true;
      ((DialCustomActivityInjector) generatedComponent()).injectDialCustomActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
