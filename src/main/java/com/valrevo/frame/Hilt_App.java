/*
 * Base application class that builds AppComponent on demand, handing it an AppModule that holds
 * this application, and injects the application from that component during onCreate.
 */
package com.valrevo.frame;

import androidx.annotation.CallSuper;

import com.valrevo.mvvm.base.BaseApp;

import app.di2.AppModule;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import frame.di.AppInjector;

public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new AppModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Subclasses that override onCreate must call super so injection still runs. Injection comes
   * before BaseApp.onCreate, so injected fields are already set when that method runs.
   */
  @CallSuper
  @Override
  public void onCreate() {
      ((AppInjector) generatedComponent()).injectApp((App) Casts.cast(this));
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
