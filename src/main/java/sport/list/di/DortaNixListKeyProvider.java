package sport.list.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the DortaNixListViewModel key after Preconditions.checkProvidesNotNull; get() always returns
 * resolveKey().
 */
public final class DortaNixListKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.list.DortaNixListViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(DortaNixListKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}
