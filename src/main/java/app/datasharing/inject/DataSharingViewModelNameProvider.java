/*
 * Provider that returns the DataSharingViewModel class name from DataSharingViewModelNameModule,
 * passed through Preconditions.checkProvidesNotNull before it is returned.
 */
package app.datasharing.inject;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class DataSharingViewModelNameProvider implements Provider<String> {

    @Override
    public String get() {
        return resolveClassName();
    }

    public static String resolveClassName() {
        return Preconditions.checkProvidesNotNull(DataSharingViewModelNameModule.provideClassName());
    }
}
