/*
 * Makes AppModule create an OkHttpClient.Builder from the ConverterConfig, so that config has to
 * be provided first; OkHttpClientProvider finishes the builder.
 */
package app.di;

import app.common.util.Preconditions;

import app.network.converter.ConverterConfig;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderProvider {
    public static OkHttpClient.Builder provideOkHttpClientBuilder(AppModule appModule, ConverterConfig converterConfig) {
        return Preconditions.checkProvidesNotNull(appModule.createOkHttpClientBuilder(converterConfig));
    }
}
