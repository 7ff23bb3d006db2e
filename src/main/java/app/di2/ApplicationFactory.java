/*
 * Wraps AppModule.provideApplication and throws NullPointerException if it returns null.
 */
package app.di2;

import android.app.Application;

import app.common.util.Preconditions;

public final class ApplicationFactory {

    public static Application provideApplication(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideApplication());
    }
}
