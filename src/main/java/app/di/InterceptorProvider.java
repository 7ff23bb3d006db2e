package app.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

import app.config.NetworkConfig;

import app.network.converter.ConverterConfig;

public final class InterceptorProvider implements Provider {
    /**
     * Its result feeds both provideOkHttpClientBuilder and provideRetrofitBuilder, so it must be
     * available before either of them.
     */
    public static ConverterConfig provideConverterConfig(AppModule appModule, ConverterConfig.Builder builder, NetworkConfig.RetrofitConfigurer retrofitConfigurer) {
        return Preconditions.checkProvidesNotNull(appModule.createConverterConfig(builder, retrofitConfigurer));
    }
}
