/*
 * Gives ImageActivity a single dependency injection at the moment its Context becomes available. A
 * listener added in the constructor triggers inject(), which takes the component from an
 * ActivityComponentManager built on first use and casts it to ImageInjector.
 */
package com.valrevo.frame.image;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import di.image.ImageInjector;

import app.di.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * 在 Context 可用后对 Activity 完成一次依赖注入的 Hilt 基类
 **/
public abstract class Hilt_ImageActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile, paired with componentLock, so the double-checked creation in componentManager()
   * publishes the manager safely across threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ImageActivity() {
    super();
    // Adding the listener here, before the framework dispatches context availability, means the
    // fields are set before subclass code in onCreate reads them.
    registerOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerOnContextAvailableListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      // The flag flips first, so a second context callback returns without injecting again.
      injected = true;
      ((ImageInjector) generatedComponent()).injectImageActivity((ImageActivity) Casts.cast(this));
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the fallback for ViewModel classes that Hilt has no binding
    // for.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
