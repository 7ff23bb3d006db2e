/*
 * Dagger module that provides the Context given at construction, and the Application derived from
 * it through Hilt's Contexts.getApplication.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import dagger.hilt.android.internal.Contexts;

@dagger.Module
public final class AppModule {

    public final Context context;

    public AppModule(Context result) {
    this.context=result;
    }

    @Provides
    public Application provideApplication() {
        return Contexts.getApplication(this.context);
    }

    @Provides
    public Context provideContext() {
        return this.context;
    }
}
