/*
 * Registers ActivitySubcomponent as a child of the including component and exposes its builder as
 * ActivityComponentBuilder.
 */
package com.valrevo.frame;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = ActivitySubcomponent.class)
public interface ActivitySubcomponentModule {
  @Binds
  ActivityComponentBuilder bindActivity(ActivitySubcomponent.Builder builder);
}
