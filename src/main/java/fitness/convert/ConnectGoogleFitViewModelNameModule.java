/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * ConnectGoogleFitViewModel.
 */
package fitness.convert;

import dagger.Provides;

@dagger.Module
public final class ConnectGoogleFitViewModelNameModule {
    private ConnectGoogleFitViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.googlefit.ConnectGoogleFitViewModel";
    }
}
