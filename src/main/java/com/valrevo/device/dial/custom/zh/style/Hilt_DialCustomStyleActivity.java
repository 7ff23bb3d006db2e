/*
 * Connects the dial custom style activity to dependency injection and to an injection-aware
 * ViewModel factory. A listener added in the constructor runs inject when the context arrives.
 * Inject marks the instance as done, then casts the activity component to
 * DialCustomStyleActivityInjector and passes this activity to it.
 */
package com.valrevo.device.dial.custom.zh.style;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.dialcustomstyle.DialCustomStyleActivityInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_DialCustomStyleActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Holds the lazily created manager. Being volatile lets the double-checked read in
   * componentManager see a fully built object.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Nothing here resets it, so an instance is injected at most once.
   */
  public boolean injected = false;

  public Hilt_DialCustomStyleActivity() {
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
    // This unsynchronized first check keeps the common case lock-free once the manager has been
    // set.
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
      injected = true;
      ((DialCustomStyleActivityInjector) generatedComponent()).injectDialCustomStyleActivity(Casts.cast(this));
    }
  }

  /**
   * Hilt's DefaultViewModelFactories decorates the superclass factory, so ViewModels requested
   * without an explicit factory can have dependencies injected.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
