/*
 * Obtains a GsonBuilder from AppModule, the builder that GsonProvider then turns into a Gson.
 */
package app.di;

import com.google.gson.GsonBuilder;

import app.common.util.Preconditions;

public final class GsonBuilderProvider {
    public static GsonBuilder provideGsonBuilder(AppModule appModule) {
        return Preconditions.checkProvidesNotNull(appModule.createGsonBuilder());
    }
}
