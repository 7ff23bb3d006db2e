package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.converter.ConverterConfig;

import dagger.Module;

import netconfig.NetworkConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network module: builds Gson, the converter config, OkHttp and Retrofit, applying the
 * configurer the config module registered for each step (a null configurer leaves the builder as
 * it is).
 */
@Module
public final class AppModule {

    public GsonBuilder createGsonBuilder() {
        return new GsonBuilder();
    }

    public Gson createGson(GsonBuilder builder, NetworkConfig.GsonConfigurer configurer) {
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.create();
    }

    public ConverterConfig.Builder createConverterConfigBuilder() {
        return new ConverterConfig.Builder();
    }

    public ConverterConfig createConverterConfig(ConverterConfig.Builder builder, NetworkConfig.RetrofitConfigurer configurer) {
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.build();
    }

    public OkHttpClient.Builder createOkHttpClientBuilder(ConverterConfig converterConfig) {
        return new OkHttpClient.Builder();
    }

    public OkHttpClient createOkHttpClient(OkHttpClient.Builder builder, NetworkConfig.OkHttpConfigurer configurer) {
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * The converter the config registered wins; without one, responses are read with the given
     * Gson.
     */
    public Retrofit.Builder createRetrofitBuilder(HttpUrl baseUrl, OkHttpClient client, Gson gson, ConverterConfig converterConfig) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        if (converterConfig.getConverterFactory() != null) {
            builder.addConverterFactory(converterConfig.getConverterFactory());
        } else {
            builder.addConverterFactory(GsonConverterFactory.create(gson));
        }
        return builder;
    }

    public Retrofit createRetrofit(Retrofit.Builder builder, NetworkConfig.RetrofitCustomizer customizer) {
        if (customizer != null) {
            customizer.configure(builder);
        }
        return builder.build();
    }
}
