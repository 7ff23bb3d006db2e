/*
 * Makes a BaseActivity subclass injectable by Hilt as SearchActivity. Construction registers a
 * listener, and when a context arrives the listener calls inject. inject fetches the component
 * from a lock-guarded, lazily created ActivityComponentManager and hands the activity to
 * SearchActivityInjector, with the injected flag allowing this once. The default ViewModel factory
 * is wrapped by Hilt's.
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

import app.qrcode.SearchActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

/*
 * Injection base for SearchActivity.
 * @see dagger.hilt.android.internal.managers.ActivityComponentManager for details.
 */
public abstract class Hilt_SearchActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager() call; volatile makes the finished manager
   * visible to threads that skip the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchActivity() {
    super();
    // Registering in the constructor puts the listener in place before any context is delivered,
    // so the injection trigger cannot be missed.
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
        inject();
      }
    });
  }

  /**
   * @return The ActivityComponentManager used for Dagger/Hilt injection.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock plus the second null check mean two racing threads cannot each create a manager,
      // so one instance is kept for the activity's life.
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
    // The flag is set before injecting, so repeated or re-entrant calls skip the work; the cast
    // below needs the runtime object to be a SearchActivity.
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).injectSearchActivity((SearchActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-annotated ViewModels are built by the wrapper, and the superclass factory handles the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
