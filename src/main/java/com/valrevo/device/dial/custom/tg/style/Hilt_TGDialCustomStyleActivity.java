/*
 * Injects the TG dial custom style screen's dependencies once the activity has a context, and
 * gives it a ViewModel factory backed by the same injection setup. The constructor registers a
 * listener that calls inject. Inject casts the lazily built activity component to
 * DialCustomStyleActivityInjector and hands this instance to it.
 */
package com.valrevo.device.dial.custom.tg.style;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dial.custom.di.DialCustomStyleActivityInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_TGDialCustomStyleActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it as non-null also sees the manager fully constructed. It
   * is only assigned while componentManagerLock is held.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TGDialCustomStyleActivity() {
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
        // This second check runs inside the lock, so two threads that both passed the first check
        // cannot create two managers.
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
      // The flag is set before the injector call, so a repeated context callback cannot inject
      // twice.
      injected = true;
      ((DialCustomStyleActivityInjector) generatedComponent()).injectTGDialCustomStyleActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
