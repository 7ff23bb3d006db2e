/*
 * Last step of the chain: AppModule creates the Retrofit from the RetrofitBuilderProvider builder
 * and a RetrofitCustomizer, checked by Preconditions.checkProvidesNotNull.
 */
package app.di;

import app.common.util.Preconditions;

import netconfig.NetworkConfig;

import retrofit2.Retrofit;

public final class RetrofitProvider {
    public static Retrofit provideRetrofit(AppModule appModule, Retrofit.Builder builder, NetworkConfig.RetrofitCustomizer retrofitCustomizer) {
        return Preconditions.checkProvidesNotNull(appModule.createRetrofit(builder, retrofitCustomizer));
    }
}
