/*
 * Dagger module supplying SelectProductViewModel's fully qualified class name as a String binding,
 * from a static method.
 */
package app.product;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectProductViewModelName {

    private SelectProductViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.selectproduct.SelectProductViewModel";
    }
}
