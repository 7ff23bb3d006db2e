/*
 * Supplies Hilt injection for WeatherActivity through an abstract base between BaseActivity and
 * the concrete screen. The constructor registers a context-available listener, and its inject()
 * call reaches the activity component through componentManager(). The component is then cast to
 * WeatherActivityInjector to populate the activity's fields. The injected flag, the volatile
 * manager field and its lock keep both injection and manager creation to one time per instance.
 */
package com.valrevo.device.weather;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.weather.WeatherActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WeatherActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor for componentManager(), so building the manager never locks on the activity
   * itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_WeatherActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Every call goes through componentManager(), so the first request for the component also
   * creates the manager if the listener has not yet done so.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void _initHiltInternal() {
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

  /**
   * Overridable hook that componentManager() calls inside its lock to build the manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WeatherActivityInjector) generatedComponent()).injectWeatherActivity((WeatherActivity) Casts.cast(this));
    }
  }

  /**
   * The super factory is passed in as the fallback for view models Hilt does not provide.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
