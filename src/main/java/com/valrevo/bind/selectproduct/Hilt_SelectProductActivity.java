/*
 * Lets a BaseActivity subclass be injected by Hilt as SelectProductActivity. The constructor adds
 * a context listener, and the listener's callback runs inject. inject gets the component via a
 * lazily created ActivityComponentManager guarded by componentManagerLock, and calls
 * SelectProductActivityInjector once per instance. ViewModels are obtained from Hilt's factory,
 * which delegates to the base class's factory.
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

import app.product.SelectProductActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

/*
 * Injection base for SelectProductActivity.
 * @see dagger.hilt.android.internal.managers.ActivityComponentManager for details.
 */
public abstract class Hilt_SelectProductActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding>
    extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager() call; volatile pairs with the double-checked lock so
   * the manager is safely published to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject(): flipped to true before injection starts, after which further calls skip it.
   */
  public boolean injected = false;

  public Hilt_SelectProductActivity() {
    super();
    // The listener must be registered before the activity receives its context, which the
    // constructor guarantees.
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
    // Checked once without the lock for speed and again under it, so concurrent first calls still
    // yield a single manager.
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
      ((SelectProductActivityInjector) generatedComponent()).injectSelectProductActivity((SelectProductActivity) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: ViewModels Hilt knows about are built by Hilt, and any other
    // ViewModel is built by that delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
