/*
 * Dagger module supplying SeriesViewModel's fully qualified class name as a String binding.
 */
package app.product;

import dagger.Module;
import dagger.Provides;

@Module
public final class SeriesViewModelName {

    private SeriesViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.selectproduct.SeriesViewModel";
    }
}
