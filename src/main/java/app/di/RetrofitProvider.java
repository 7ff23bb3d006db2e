package app.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

import app.config.NetworkConfig;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    /**
     * Last step of the network chain: takes the Retrofit.Builder from provideRetrofitBuilder plus
     * a RetrofitCustomizer.
     */
    public static Retrofit provideRetrofit(AppModule appModule, Retrofit.Builder builder, NetworkConfig.RetrofitCustomizer retrofitCustomizer) {
        return Preconditions.checkProvidesNotNull(appModule.createRetrofit(builder, retrofitCustomizer));
    }
}
