/*
 * Dagger module that provides WebViewModel's fully qualified class name as a String.
 */
package app.web.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class WebViewModelNameModule {

    private WebViewModelNameModule() {
    }

    @Provides
    public static String provideWebViewModelName() {
        // The literal must match WebViewModel's package and name.
        return "com.valrevo.web.WebViewModel";
    }
}
