/*
 * Dagger module that provides the fully qualified BindAccountViewModel class name as a plain
 * String; BindAccountViewModelKeyProvider reads it.
 */
package di.login;

import dagger.Module;
import dagger.Provides;

@Module
public final class BindAccountViewModelName {

    private BindAccountViewModelName() {
        // This class is not publicly instantiable
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.login.BindAccountViewModel";
    }
}
