/*
 * Connects the wallpaper dial activity to Hilt injection before its subclass code runs. The
 * constructor registers a context-available listener whose callback calls inject(). inject() casts
 * the component held by the lazily created ActivityComponentManager to
 * WallpaperDialActivityComponent and asks it to fill the activity's fields. The injected flag
 * ensures a single pass, and the ViewModel factory override lets that component supply ViewModels.
 */
package com.valrevo.device.dial.custom.my;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.support.Casts;
import app.dial.wallpaper.WallpaperDialActivityComponent;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WallpaperDialAcitvity<VM extends BaseViewModel<? extends BaseModel>,VB extends ViewBinding>
    extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager() reads it without the lock before falling back to locked
   * creation.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that repeated context callbacks do not inject the fields a second time.
   */
  public boolean injected = false;

  public Hilt_WallpaperDialAcitvity() {
    super();
    // Registration must precede the moment the context becomes available, which is why it sits in
    // the constructor.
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
    // Double-checked locking creates the manager at most once, even when several threads ask for
    // it first.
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
      ((WallpaperDialActivityComponent) generatedComponent()).injectWallpaperDialAcitvity((WallpaperDialAcitvity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the delegate for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
