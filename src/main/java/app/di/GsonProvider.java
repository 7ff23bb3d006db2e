/*
 * Has AppModule combine the GsonBuilder from GsonBuilderProvider with a GsonConfigurer into a
 * Gson, which RetrofitBuilderProvider later takes as an input.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.common.util.Preconditions;

import netconfig.NetworkConfig;

public final class GsonProvider {
    public static Gson provideGson(AppModule appModule, GsonBuilder gsonBuilder, NetworkConfig.GsonConfigurer gsonConfigurer) {
        return Preconditions.checkProvidesNotNull(appModule.createGson(gsonBuilder, gsonConfigurer));
    }
}
