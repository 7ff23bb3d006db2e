/*
 * Declares ViewModelComponent as a child of AppSubcomponent, which includes this module, and
 * exposes its builder as ViewModelComponentBuilder.
 */
package com.valrevo.frame;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = ViewModelComponent.class)
public interface ViewSubcomponentModule {
  @Binds
  ViewModelComponentBuilder bindView(ViewModelComponent.Builder builder);
}
