package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import app.common.util.Preconditions;

import app.config.NetworkConfig;

public final class GsonProvider implements Provider {
    /**
     * Needs the GsonBuilder from provideGsonBuilder and a GsonConfigurer. The module's createGson
     * decides how the two are combined.
     */
    public static Gson provideGson(AppModule appModule, GsonBuilder gsonBuilder, NetworkConfig.GsonConfigurer gsonConfigurer) {
        return Preconditions.checkProvidesNotNull(appModule.createGson(gsonBuilder, gsonConfigurer));
    }
}
