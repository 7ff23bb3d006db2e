/*
 * Dagger module that supplies a String binding: the fully qualified class name of
 * CalorieDetailsViewModel.
 */
package app.calorie.details;

import dagger.Module;
import dagger.Provides;

@Module
public final class CalorieDetailsViewModelNameModule {

    private CalorieDetailsViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.calorie.CalorieDetailsViewModel";
    }
}
