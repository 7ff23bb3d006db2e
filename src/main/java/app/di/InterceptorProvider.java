/*
 * Has AppModule build a ConverterConfig from the InterceptorBuilderProvider builder and a
 * RetrofitConfigurer; that result feeds both OkHttpBuilderProvider and RetrofitBuilderProvider.
 */
package app.di;

import app.common.util.Preconditions;

import netconfig.NetworkConfig;

import app.network.converter.ConverterConfig;

public final class InterceptorProvider {
    public static ConverterConfig provideConverterConfig(AppModule appModule, ConverterConfig.Builder builder, NetworkConfig.RetrofitConfigurer retrofitConfigurer) {
        return Preconditions.checkProvidesNotNull(appModule.createConverterConfig(builder, retrofitConfigurer));
    }
}
