package com.valrevo.frame;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.device2.DeviceServiceInjector;

import app.weather.WeatherServiceInjector;

import fitness.convert.UploadGoogleFitServiceInjector;

import app.component.builder.ServiceComponentBuilder;

import app.di.components.ServiceComponent;

import app.di.support.Marker2;

/**
 * This component has no modules of its own. Services using these injectors see only ancestor
 * bindings plus the Service passed to bindService.
 */
@Subcomponent
public abstract class ServiceSubcomponent implements DeviceServiceInjector, WeatherServiceInjector, UploadGoogleFitServiceInjector, ServiceComponent, Marker2 {
	@Subcomponent.Builder
	public interface Builder extends ServiceComponentBuilder {
		@Override
		ServiceComponentBuilder bindService(@BindsInstance Service service);
	}
}
