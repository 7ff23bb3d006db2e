/*
 * Registers ServiceSubcomponent as a child of the including component, exposing its builder as
 * ServiceComponentBuilder.
 */
package com.valrevo.frame;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = ServiceSubcomponent.class)
public interface ServiceSubcomponentModule {
  @Binds
  ServiceComponentBuilder bindService(ServiceSubcomponent.Builder builder);
}
