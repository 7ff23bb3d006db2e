/*
 * Connects a BaseActivity subclass to Hilt so it can be injected as SearchDeviceActivity. A
 * context listener added in the constructor triggers inject. inject reads the component from an
 * ActivityComponentManager that is created lazily under a lock, and passes the activity to
 * SearchDeviceActivityInjector only the first time. ViewModel creation goes through Hilt's factory
 * around the base class's factory.
 */
package com.valrevo.bind.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.qrcode.SearchDeviceActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

/*
 * Injection base for SearchDeviceActivity.
 * @see dagger.hilt.android.internal.managers.ActivityComponentManager for details.
 */
public abstract class Hilt_SearchDeviceActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock and read without it; volatile keeps those unlocked
   * reads from seeing a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Once true, inject() does nothing, so the members are injected at most once per instance.
   */
  public boolean injected = false;

  public Hilt_SearchDeviceActivity() {
    super();
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void registerContextListener() {
    // Injects as soon as a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Each context-available event funnels into inject(), whose flag absorbs any repeat
        // delivery.
        inject();
      }
    });
  }

  /**
   * @return The ActivityComponentManager used for Dagger/Hilt injection.
   */
  public final ActivityComponentManager componentManager() {
    // Fast path without locking once the manager exists; inside the lock the check is repeated
    // because another thread may have created it meanwhile.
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
   * Creates the {@link ActivityComponentManager}.
   * Override this method to create a custom {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before the injector runs, so a call re-entering inject() during
      // injection returns immediately; the cast fails with ClassCastException unless this object
      // is a SearchDeviceActivity.
      injected = true;
      ((SearchDeviceActivityInjector) generatedComponent()).injectSearchDeviceActivity((SearchDeviceActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback used for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
