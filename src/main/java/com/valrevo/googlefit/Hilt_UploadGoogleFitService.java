/*
 * Base service that gets Dagger Hilt's service component for UploadGoogleFitService and injects it
 * in onCreate. The component manager is created lazily under a lock and at most once, and the
 * injected flag prevents a second injection.
 */
package com.valrevo.googlefit;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import fitness.convert.UploadGoogleFitServiceInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UploadGoogleFitService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked check in componentManager sees a completed manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UploadGoogleFitServiceInjector) generatedComponent()).injectUploadGoogleFitService((UploadGoogleFitService) Casts.cast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injects before super.onCreate, so a subclass that calls super first already has its members
    // when its own onCreate continues.
    inject();
    super.onCreate();
  }
}
