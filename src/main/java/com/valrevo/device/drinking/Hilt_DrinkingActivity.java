/*
 * Injects the drinking activity's dependencies when its context becomes available and provides an
 * injection-aware default ViewModel factory. The constructor registers the listener. Inject then
 * asks the activity component, created lazily by componentManager, for DrinkingActivityInjector
 * and passes this instance to injectDrinkingActivity.
 */
package com.valrevo.device.drinking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import drinking.di.DrinkingActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_DrinkingActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * The monitor for componentManager's synchronized block. It is final, so every thread locks the
   * same object.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DrinkingActivity() {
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
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once per instance, because the inner null check is made while holding the
          // lock.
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
    // Prevents a second injection. The flag is set before the injector call, so a re-entrant call
    // made during injection also returns early.
    if (!injected) {
      injected = true;
      ((DrinkingActivityInjector) generatedComponent()).injectDrinkingActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passing the superclass factory in as the delegate keeps its behaviour while letting
    // ViewModels receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
