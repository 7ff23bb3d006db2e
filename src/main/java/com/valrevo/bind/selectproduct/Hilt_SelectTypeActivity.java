/*
 * Gives a BaseActivity subclass Hilt injection as SelectTypeActivity. Registering a context
 * listener in the constructor makes inject run once a context is available. inject retrieves the
 * component from a lazily made ActivityComponentManager and passes the activity to
 * SelectTypeActivityInjector, guarded so this happens once. ViewModels use a Hilt factory that
 * wraps the base class's factory.
 */
package com.valrevo.bind.selectproduct;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.product.SelectTypeActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

/*
 * Injection base for SelectTypeActivity.
 * @see dagger.hilt.android.internal.managers.ActivityComponentManager for details.
 */
public abstract class Hilt_SelectTypeActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Lazily filled by componentManager(); volatile ensures threads that read it without the lock
   * see the complete object.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents double injection; it is set before the injector call, so a re-entrant call during
   * injection also returns early.
   */
  public boolean injected = false;

  public Hilt_SelectTypeActivity() {
    super();
    // Adding the listener during construction means it is already registered when the context
    // becomes available.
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
    // Double-checked locking: the outer check avoids locking after creation, and the inner check
    // stops a second manager from being built by a thread that waited on the lock.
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
      injected = true;
      ((SelectTypeActivityInjector) generatedComponent()).injectSelectTypeActivity((SelectTypeActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels that Hilt provides come from the returned factory; the superclass factory serves
    // any other ViewModel.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
