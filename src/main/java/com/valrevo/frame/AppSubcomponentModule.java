package com.valrevo.frame;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import dagger.Binds;
import dagger.Module;

/**
 * Makes AppSubcomponent a child of the installing component, exposed only as ActivityRetainedComponentBuilder.
 */
@Module(subcomponents = AppSubcomponent.class)
public interface AppSubcomponentModule {
  @Binds
  ActivityRetainedComponentBuilder bindApp(AppSubcomponent.Builder builder);
}
