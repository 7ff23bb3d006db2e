/*
 * Adds Hilt field injection to a BaseActivity subclass and routes default ViewModel creation
 * through Hilt. Control runs from the constructor, which registers a listener, to inject() when
 * the context becomes available. From there it passes through the lazily built
 * ActivityComponentManager to CustomizeFeedbackActivityInjector, which receives this activity.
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

import faq.di.CustomizeFeedbackActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CustomizeFeedbackActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  /**
   * This lock guards only the first creation of componentManager; fast-path reads rely on the
   * volatile field instead.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CustomizeFeedbackActivity() {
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
        // inject() tolerates repeated calls, since the injected flag turns every call after the
        // first into a no-op.
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The manager is assigned inside the lock after the second null check, so concurrent
          // first callers end up sharing one manager.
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
      // The flag is set before injecting, so a re-entrant or repeated call skips the component.
      injected = true;
      ((CustomizeFeedbackActivityInjector) generatedComponent()).injectCustomizeFeedbackActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
