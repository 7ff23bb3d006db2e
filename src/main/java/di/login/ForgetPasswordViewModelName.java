/*
 * Dagger module that provides the fully qualified ForgetPasswordViewModel class name as a plain
 * String; ForgetPasswordViewModelKeyProvider reads it.
 */
package di.login;

import dagger.Module;
import dagger.Provides;

@Module
public final class ForgetPasswordViewModelName {

    private ForgetPasswordViewModelName() {
        // This class is not publicly instantiable
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.login.ForgetPasswordViewModel";
    }
}
