/*
 * Supplies Dagger Hilt injection for a BaseActivity subclass. Construction registers a
 * context-available listener, and when it fires, inject() asks componentManager() for the
 * component, which is built on first use. It casts that component to EditCardActivityInjector and
 * injects this activity. getDefaultViewModelProviderFactory hands out Hilt's factory layered over
 * the inherited one.
 */
package com.valrevo.editcard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import editcard.di.EditCardActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EditCardActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EditCardActivity() {
    registerOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through componentManager(), and later calls reuse that
    // same manager.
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
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    // This method is not final, so a subclass can return its own manager; componentManager() calls
    // it at most once per activity.
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The cast throws ClassCastException if the component does not implement
      // EditCardActivityInjector, and because the flag is already set, such a failure is not
      // retried on a later callback.
      injected = true;
      ((EditCardActivityInjector) generatedComponent()).injectEditCardActivity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
