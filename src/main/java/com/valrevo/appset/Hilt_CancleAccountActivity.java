/*
 * Runs Hilt injection for CancleAccountActivity the first time a context is available. The
 * listener registered in the constructor calls injectIfNecessary. That method asks
 * componentManager for the activity component and passes this instance to
 * CancleAccountActivityInjector. The manager is created lazily under a lock, and the ViewModel
 * factory is wrapped so Hilt can build view models.
 */
package com.valrevo.appset;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import app.appset.di.CancleAccountActivityInjector;

import app.di.support.Casts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CancleAccountActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager2;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CancleAccountActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentManagerLock: after the first creation the volatile read
    // returns without taking the lock, and the inner check prevents a second manager.
    if (componentManager2 == null) {
      synchronized (componentManagerLock) {
        if (componentManager2 == null) {
          componentManager2 = createComponentManager();
        }
      }
    }
    return componentManager2;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectIfNecessary() {
    // Setting injected before the call limits injection to one per instance; the cast throws
    // ClassCastException if this object is not a CancleAccountActivity.
    if (!injected) {
      injected = true;
      ((CancleAccountActivityInjector) generatedComponent()).injectCancleAccountActivity(((CancleAccountActivity) Casts.cast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from BaseActivity is kept as the fallback beneath Hilt's factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
