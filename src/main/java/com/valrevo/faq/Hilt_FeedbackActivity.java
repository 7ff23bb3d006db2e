/*
 * Equips a BaseActivity subclass with Hilt field injection and Hilt's default ViewModel factory.
 * The constructor's listener triggers inject() once a context is available. inject() obtains the
 * component from an ActivityComponentManager created lazily and at most once, casts it to
 * FeedbackActivityInjector and injects this activity.
 */
package com.valrevo.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import faq.di.FeedbackActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FeedbackActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  /**
   * This per-instance monitor is used only when componentManager() first creates the manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FeedbackActivity() {
    // Registering in the constructor means the listener exists before the activity's context is
    // attached, so the callback is not missed.
    registerOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerOnContextAvailableListener() {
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
          // The manager is written while the lock is held, and the volatile field then exposes it
          // to unlocked readers at the first check.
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
      // The flag is flipped before the component call, so a callback arriving again skips
      // injection even if the first attempt failed.
      injected = true;
      ((FeedbackActivityInjector) generatedComponent()).injectFeedbackActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
