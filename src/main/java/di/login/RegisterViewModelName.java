/*
 * Dagger module that provides the fully qualified RegisterViewModel class name as a String;
 * RegisterViewModelKeyProvider reads it.
 */
package di.login;

import dagger.Module;
import dagger.Provides;

@Module
public final class RegisterViewModelName {

    private RegisterViewModelName() {
        // This class is not publicly instantiable
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.login.RegisterViewModel";
    }
}
