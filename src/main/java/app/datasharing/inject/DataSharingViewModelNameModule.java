/*
 * Dagger module that supplies a String binding: the fully qualified class name of
 * DataSharingViewModel.
 */
package app.datasharing.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class DataSharingViewModelNameModule {

    private DataSharingViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.datasharing.DataSharingViewModel";
    }
}
