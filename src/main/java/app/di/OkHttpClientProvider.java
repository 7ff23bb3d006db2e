/*
 * Has AppModule turn the OkHttpClient.Builder and an OkHttpConfigurer into the OkHttpClient that
 * RetrofitBuilderProvider later consumes.
 */
package app.di;

import app.common.util.Preconditions;

import netconfig.NetworkConfig;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
    public static OkHttpClient provideOkHttpClient(AppModule appModule, OkHttpClient.Builder builder, NetworkConfig.OkHttpConfigurer okHttpConfigurer) {
        return Preconditions.checkProvidesNotNull(appModule.createOkHttpClient(builder, okHttpConfigurer));
    }
}
