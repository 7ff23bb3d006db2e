/*
 * Dagger module supplying SearchViewModel's fully qualified class name as a String binding.
 */
package app.qrcode;

import dagger.Module;
import dagger.Provides;

@Module
public final class SearchViewModelName {

    private SearchViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.search.SearchViewModel";
    }
}
