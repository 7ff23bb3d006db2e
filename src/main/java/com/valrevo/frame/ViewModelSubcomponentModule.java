/*
 * Declares FragmentComponent as a child of ActivitySubcomponent, which includes this module, and
 * exposes its builder as FragmentComponentBuilder.
 */
package com.valrevo.frame;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = FragmentComponent.class)
public interface ViewModelSubcomponentModule {
  @Binds
  FragmentComponentBuilder bindViewModel(FragmentComponent.Builder builder);
}
