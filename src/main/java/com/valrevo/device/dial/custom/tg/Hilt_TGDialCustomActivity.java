/*
 * Connects the TG dial customization activity to Hilt injection before its subclass code runs. The
 * constructor registers a context-available listener whose callback triggers inject(). inject()
 * gets the component from the lazily created ActivityComponentManager and calls the
 * TGDialCustomActivity members injector on it. The injected flag stops repeat injection, and the
 * ViewModel factory override lets the same component create ViewModels.
 */
package com.valrevo.device.dial.custom.tg;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;
import o00O00.TGDialCustomActivityMembersInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TGDialCustomActivity<VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding>
    extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free first read in componentManager() observes a fully initialized
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Marks injection as done so that a repeated context callback does not inject the fields twice.
   */
  public boolean injected = false;

  public Hilt_TGDialCustomActivity() {
    super();
    // It runs in the constructor so that the listener exists before the activity's context becomes
    // available.
    setupOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void setupOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps creation to a single manager while avoiding the lock after it
    // exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a {@link ActivityComponentManager}. Override this method if
   * you need a different {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TGDialCustomActivityMembersInjector) generatedComponent()).injectTGDialCustomActivity((TGDialCustomActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for any ViewModel that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
