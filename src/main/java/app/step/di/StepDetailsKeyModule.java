package app.step.di;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the unique key.
 */
@Module
public final class StepDetailsKeyModule {

    private StepDetailsKeyModule() {
    }

    /**
     * The key equals StepDetailsViewModel's fully qualified class name.
     */
    @Provides
    public static String provideKey() {
        return "com.valrevo.step.StepDetailsViewModel";
    }
}
