/*
 * Connects the wallpaper dial style activity to Hilt injection ahead of its subclass logic. The
 * constructor registers a context-available listener that calls inject(). inject() obtains the
 * activity component from the lazily built ActivityComponentManager and fills
 * WallpaperDialStyleActivity's fields through its members-injector interface. The injected flag
 * allows only one injection, and the factory override routes ViewModel creation through the same
 * component.
 */
package com.valrevo.device.dial.custom.my.style;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;
import o00O000o.WallpaperDialStyleActivityMembersInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WallpaperDialStyleActivity<VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding>
    extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked check in componentManager() sees a completely constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped on the first inject() call, so that any later call does nothing.
   */
  public boolean injected = false;

  public Hilt_WallpaperDialStyleActivity() {
    super();
    // The listener is added in the constructor because it must be in place before the activity's
    // context exists, or injection would be skipped.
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
    // The outer check avoids locking after creation, and the inner check stops a second manager
    // from being created by a thread that was waiting on the lock.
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
      ((WallpaperDialStyleActivityMembersInjector) generatedComponent()).injectWallpaperDialStyleActivity((WallpaperDialStyleActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for ViewModels that are not
    // Hilt-managed.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
