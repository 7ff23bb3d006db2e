/*
 * Returns AppModule's context and throws NullPointerException if it is null.
 */
package app.di2;

import android.content.Context;

import app.common.util.Preconditions;

public final class ContextFactory {

    public static Context provideContext(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideContext());
    }
}
