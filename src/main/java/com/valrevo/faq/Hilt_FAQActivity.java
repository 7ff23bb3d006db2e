/*
 * Provides Hilt injection for a BaseActivity subclass. A context-available listener added during
 * construction calls inject(), which gets the component from a once-created
 * ActivityComponentManager, casts it to FAQActivityInjector and passes this activity to it. The
 * default ViewModel factory is swapped for Hilt's, which wraps the inherited factory.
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

import faq.di.FAQActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FAQActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * This starts false, and inject() sets it on its first run so the activity is injected at most
   * once.
   */
  public boolean injected = false;

  public Hilt_FAQActivity() {
    registerOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    // The call goes through componentManager() rather than the field, so the manager exists before
    // its component is requested.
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
          // This runs at most once per activity, guarded by both null checks.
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
      ((FAQActivityInjector) generatedComponent()).injectFAQActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
