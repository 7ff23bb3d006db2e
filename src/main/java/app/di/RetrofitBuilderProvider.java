/*
 * Joins the outputs of the other providers, the HttpUrl, the OkHttpClient, the Gson and the
 * ConverterConfig, into a Retrofit.Builder created by AppModule; RetrofitProvider builds from it.
 */
package app.di;

import com.google.gson.Gson;

import app.common.util.Preconditions;

import app.network.converter.ConverterConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider {
    public static Retrofit.Builder provideRetrofitBuilder(AppModule appModule, HttpUrl httpUrl, OkHttpClient okHttpClient, Gson gson, ConverterConfig converterConfig) {
        return Preconditions.checkProvidesNotNull(appModule.createRetrofitBuilder(httpUrl, okHttpClient, gson, converterConfig));
    }
}
