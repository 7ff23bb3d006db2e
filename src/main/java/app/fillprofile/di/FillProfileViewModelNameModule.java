/*
 * Dagger module that provides FillProfileViewModel's fully qualified class name as an unqualified
 * String.
 */
package app.fillprofile.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class FillProfileViewModelNameModule {

    private FillProfileViewModelNameModule() {
    }

    @Provides
    public static String provideFillProfileViewModelName() {
        // The literal must match the class's real package and name.
        return "com.valrevo.user.fillprofile.FillProfileViewModel";
    }
}
