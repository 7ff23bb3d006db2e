/*
 * Supplies, through a static Dagger provider method, the fixed string key for the list ViewModel.
 */
package sport.list.di;

import dagger.Provides;

/**
 * 提供 DortaNixListViewModel 的 key。
 */
@dagger.Module
public final class DortaNixListKeyModule {

    private DortaNixListKeyModule() {
        // no instance
    }

    @Provides
    public static String provideKey() {
        return "com.valrevo.sport.list.DortaNixListViewModel";
    }

}
