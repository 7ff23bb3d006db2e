/*
 * Connects the dial classification detail activity to Hilt injection before its own code runs. The
 * constructor registers a context-available listener that calls inject(). inject() gets the
 * activity component from the lazily created ActivityComponentManager and fills the subclass's
 * fields through its members-injector interface. The injected flag limits this to one pass.
 */
package com.valrevo.device.dial.classification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import o00O0000.DialClassificationDetailActivityMembersInjector;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DialClassificationDetailActivity<VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding>
    extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in componentManager() sees a fully constructed
   * manager that another thread published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DialClassificationDetailActivity() {
    super();
    // This has to happen in the constructor, because the listener must be registered before the
    // activity receives its context or inject() is never called.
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
    // Double-checked locking: once the manager exists, the fast path skips the lock, and the
    // second check inside the lock stops two threads from each creating one.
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
      // Setting the flag first makes any later context callback return at once instead of
      // injecting the fields again.
      injected = true;
      ((DialClassificationDetailActivityMembersInjector) generatedComponent()).injectDialClassificationDetailActivity((DialClassificationDetailActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so ViewModels that Hilt does not provide
    // still come from the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
