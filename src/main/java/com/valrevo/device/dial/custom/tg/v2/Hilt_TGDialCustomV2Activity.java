/*
 * Connects the TG dial custom V2 activity to dependency injection. As soon as its context is
 * available, the registered listener calls inject. Inject gets the activity component and passes
 * this instance to its injectTGDialCustomV2Activity method. The component manager behind that
 * component is built lazily and shared by generatedComponent and inject.
 */
package com.valrevo.device.dial.custom.tg.v2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import o00O00OO.TGDialCustomV2ActivityMembersInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_TGDialCustomV2Activity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TGDialCustomV2Activity() {
    super();
    // Registering in the constructor puts the listener in place before the activity's onCreate
    // dispatches the context. Fields are then injected before code that runs after super.onCreate
    // in subclasses uses them.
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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    // Called at most once per instance, from inside the lock in componentManager. Overriding it
    // changes which component backs injection.
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TGDialCustomV2ActivityMembersInjector) generatedComponent()).injectTGDialCustomV2Activity(Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels created through the default factory can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
