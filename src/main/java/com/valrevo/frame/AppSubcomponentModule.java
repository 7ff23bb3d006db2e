package com.valrevo.frame;

import app.di.builders.AppComponentBuilder;

import dagger.Binds;
import dagger.Module;

/**
 * Makes AppSubcomponent a child of the installing component, exposed only as AppComponentBuilder.
 */
@Module(subcomponents = AppSubcomponent.class)
public interface AppSubcomponentModule {
  @Binds
  AppComponentBuilder bindApp(AppSubcomponent.Builder builder);
}
