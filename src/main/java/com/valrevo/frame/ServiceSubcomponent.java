package com.valrevo.frame;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.device2.DeviceServiceInjector;

import app.weather.WeatherServiceInjector;

import fitness.convert.UploadGoogleFitServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This component has no modules of its own. Services using these injectors see only ancestor
 * bindings plus the Service passed to service().
 */
@Subcomponent
public abstract class ServiceSubcomponent implements DeviceServiceInjector, WeatherServiceInjector, UploadGoogleFitServiceInjector, ServiceComponent, GeneratedComponent {
	@Subcomponent.Builder
	public interface Builder extends ServiceComponentBuilder {
		@Override
		ServiceComponentBuilder service(@BindsInstance Service service);
	}
}
